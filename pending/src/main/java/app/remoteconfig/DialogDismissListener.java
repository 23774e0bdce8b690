package app.remoteconfig;

import android.content.DialogInterface;

import l.m_2;

public final class  DialogDismissListener implements DialogInterface.OnDismissListener {

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    // A null callback makes dismissal a no-op; otherwise the callback's result is cast and then
    // discarded.
    if (onDismissCallback != null) {
      l.s.a.a callback = onDismissCallback;
      m_2 result = (m_2) callback.invoke();
    }

  }

  public DialogDismissListener(l.s.a.a onDismissCallback) {
    this.onDismissCallback = onDismissCallback;
  }

  public final l.s.a.a onDismissCallback;
}
