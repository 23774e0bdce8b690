/*
 * Reacts to a compound button's check change on a compress screen, choosing its behaviour from the
 * action code fixed at construction. Actions 0 and 1 only require the activity's optionsHandler to
 * be set and change no state; the checked flag is never read, and any other code throws a
 * NullPointerException.
 */
package unnamed;

import android.widget.CompoundButton;

import com.draranor.image_compressor.latest.activity.compress.CompressActivity;

public final class CompressCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    public final Object activity;

    /**
     * activity is kept as Object and cast to CompressActivity on each event, so it must be one.
     */
    public CompressCheckListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int action = this.action;
        if (action != 0) {
            if (action == 1) {
                if (((CompressActivity) this.activity).optionsHandler == null) {
                    throw null;
                }
                return;
            }
            throw null;
        } else if (((CompressActivity) this.activity).optionsHandler == null) {
            throw null;
        }
    }
}
