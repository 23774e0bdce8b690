/*
 * Shared stateless dialog click listener that cancels whichever dialog it is attached to, ignoring
 * the pressed button.
 */
package app.billing;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public static final CancelDialogListener CANCEL_LISTENER = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
