/*
 * Click handler that opens the home activity's secondary drawer from the start edge, which is the
 * left in left-to-right layouts and the right in right-to-left ones.
 */
package ui.drawer;

import android.view.Gravity;
import android.view.View;

import com.draranor.image_compressor.latest.activity.home.HomeActivity;

public final class DrawerOpenListener implements View.OnClickListener {
    public final HomeActivity activity;
    
    @Override
    public final void onClick(final View view) {
        this.activity.getBinding().secondaryDrawer.openDrawer(Gravity.START);
    }
    
    public DrawerOpenListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
