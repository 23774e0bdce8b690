/*
 * Runs a stored Kotlin no-argument function on each dialog dismissal, doing nothing when the
 * function is null.
 */
package app.remoteconfig;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class  DialogDismissListener implements DialogInterface.OnDismissListener {

  @Override
  public final void onDismiss(DialogInterface dialogInterface) {
    if (onDismissCallback != null) {
      Function0 callback = onDismissCallback;
      // The cast expects the function to return Unit.
      Unit result = (Unit) callback.invoke();
    }

  }

  public DialogDismissListener(Function0 onDismissCallback) {
    this.onDismissCallback = onDismissCallback;
  }

  public final Function0 onDismissCallback;
}
