package ui.drawer;

import android.view.View;

import com.draranor.image_compressor.latest.activity.home.HomeActivity;

/**
 * Opens the home screen drawer from its start edge, which follows layout direction.
 */
public final class DrawerOpenListener implements View.OnClickListener {
    public final HomeActivity activity;
    
    @Override
    public final void onClick(final View view) {
        // 8388611 is Gravity.START
        this.activity.getBinding().secondaryDrawer.openDrawer(8388611);
    }
    
    public DrawerOpenListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
