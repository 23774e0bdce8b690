/*
 * Shows an InfoDialogFragment built with a title, a message and a positive callback but no
 * negative action. It then checks the bound texts, the hidden negative button, and that clicking
 * positive runs the callback and removes the fragment.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alyaanah.image_compressor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class InfoDialogFragmentTest {
    @Test
    public void positiveButtonDismissesAndRunsItsCallback() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.Theme_ImageCompressor);
        boolean[] confirmed = {false};
        InfoDialogFragment dialog = InfoDialogFragment.create("Warning", "Sure?", "Delete", null, false,
                null, null, () -> { confirmed[0] = true; return Unit.INSTANCE; }, null);
        dialog.show(activity.getSupportFragmentManager(), "TAG");
        // Idling lets the show transaction commit, so requireView has a view to return.
        ShadowLooper.idleMainLooper();

        View root = dialog.requireView();
        assertEquals("Warning", ((TextView) root.findViewById(R.id.title)).getText().toString());
        assertEquals("Sure?", ((TextView) root.findViewById(R.id.message)).getText().toString());
        // Without a negative action, the negative button is expected to be GONE.
        assertEquals(View.GONE, root.findViewById(R.id.negativeBtn).getVisibility());
        root.findViewById(R.id.positiveBtn).performClick();
        ShadowLooper.idleMainLooper();

        assertTrue(confirmed[0]);
        // A null lookup shows the click dismissed the dialog and removed its fragment.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("TAG"));
    }
}
