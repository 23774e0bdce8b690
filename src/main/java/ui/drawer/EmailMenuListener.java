/*
 * Handles taps in the home activity's secondary-drawer menu. The drawer closes on any tap, and the
 * email item also opens a mail composer addressed to a fixed feedback address with a prepared
 * subject line.
 */
package ui.drawer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.widget.Toast;

import com.alyaanah.image_compressor.R;
import com.google.android.material.navigation.NavigationView;
import com.draranor.image_compressor.latest.activity.home.HomeActivity;

public final class EmailMenuListener implements NavigationView.OnNavigationItemSelectedListener {
    public final HomeActivity activity;
    
    @Override
    public final boolean onNavigationItemSelected(final MenuItem menuItem) {
        this.activity.getBinding().secondaryDrawer.closeDrawers();
        if (menuItem.getItemId() == R.id.actionEmail) {
            final Context context = this.activity;
            try {
                // SENDTO with a mailto URI offers only email apps; when none is installed
                // startActivity throws, and a short toast reports it.
                final Intent intent = new Intent(Intent.ACTION_SENDTO);
                final StringBuilder sb = new StringBuilder();
                sb.append("photo_compressor_");
                sb.append("feedback");
                // The subject is percent-encoded by Uri.encode so that no reserved character can
                // split or end the mailto query. It is built from two pieces, which gives
                // "photo_compressor_feedback".
                intent.setData(Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode(sb.toString()) + "&body=" + Uri.encode("")));
                context.startActivity(intent);
            }
            catch (Exception ex) {
                Toast.makeText(context, "No Email app", Toast.LENGTH_SHORT).show();
            }
        }
        // Returning true marks every tapped item as handled, not only the email item, so the
        // navigation view shows the tapped item as selected.
        return true;
    }
    
    public EmailMenuListener(final HomeActivity activity) {
        this.activity = activity;
    }
}
