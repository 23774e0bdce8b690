/*
 * Tests the rating prompt HomeActivity shows when started with the show_rating extra.
 * comeHomeAfter stores a process count, starts home and returns the RatingDialog if one is
 * showing. The tests cover the low-rating path into FeedbackDialog, which logs chosen options and
 * mails the comment, and the five-star path to the store page. They also cover which counts prompt
 * before and after the app is marked rated. Preferences are cleared after each test, so counts and
 * flags do not carry over.
 */
package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.remoteconfig.AppPrefs;

import com.draranor.image_compressor.latest.activity.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/** The rating asked on coming home from a process, as the processing screen sends the user home. */
@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private HomeActivity home;

    @After
    public void clearPrefs() {
        // commit writes synchronously, so the clear is done before the next test reads
        // preferences.
        AppPrefs.preferences.edit().clear().commit();
    }

    /** Home after the given number of processes; the rating dialog it shows, or null. */
    private RatingDialog comeHomeAfter(int processes) {
        // Dismissing the previous dialog keeps it from being returned as showing when home opens
        // again.
        Dialog last = ShadowDialog.getLatestDialog();
        if (last != null) {
            last.dismiss();
        }
        AppPrefs.setProcessCount(processes);
        home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra("show_rating", true)).setup().get();
        Dialog shown = ShadowDialog.getLatestDialog();
        // Returns null when no dialog appeared, or when the latest dialog is another kind or not
        // showing.
        return shown instanceof RatingDialog && shown.isShowing() ? (RatingDialog) shown : null;
    }

    private static void tap(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Click handlers may post work, so the looper is idled before the next assertion.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void lowRatingOpensFeedbackWhoseOptionsAreLoggedAndCommentMailed() {
        RatingDialog dialog = comeHomeAfter(1);
        tap(dialog, ViewIds.star3);
        // Two taps on star3 are expected to leave a rating of 2, not 3.
        tap(dialog, ViewIds.star3);
        assertEquals(2, dialog.rating);
        tap(dialog, ViewIds.ratingbtn);

        FeedbackDialog feedback = (FeedbackDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        LinearLayout layout = (LinearLayout) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
        // The feedback layout has six children. Child 1 is a checkbox expected to log
        // fb_low_quality, child 4 takes the comment, and child 5 sends.
        assertEquals(4 + 2, layout.getChildCount());
        ((CheckBox) layout.getChildAt(1)).setChecked(true);
        ((EditText) layout.getChildAt(4)).setText("too slow");
        layout.getChildAt(5).performClick();

        List<String> events = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            // The event name is taken as the second space-separated word of each logged message.
            events.add(item.msg.split(" ")[1]);
        }
        assertTrue(events.contains("fb_low_quality"));
        assertFalse(events.contains("fb_process_failed"));
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The space in the comment appears as %20 in the mail Uri.
        assertTrue(mail.getData().toString().contains("too%20slow"));
        assertTrue(AppPrefs.preferences.getBoolean("feedback_sent", false));
        assertFalse(feedback.isShowing());
    }

    @Test
    public void fiveStarsOpenTheStorePageAndMarkTheAppRated() {
        RatingDialog dialog = comeHomeAfter(1);
        tap(dialog, ViewIds.star5);
        tap(dialog, ViewIds.ratingbtn);

        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store Uri must end with id= followed by this app's package name.
        assertTrue(store.getData().toString().endsWith("id=" + home.getPackageName()));
        assertTrue(AppPrefs.preferences.getBoolean("appRated", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void askedAfterTheFirstAndEveryThirdProcessThenEverySixthOnceRated() {
        // Counts 1, 3 and 6 prompt and 2 does not. Once appRated is true, 3 no longer prompts but
        // 6 still does.
        assertTrue(comeHomeAfter(1) != null);
        assertTrue(comeHomeAfter(2) == null);
        assertTrue(comeHomeAfter(3) != null);
        assertTrue(comeHomeAfter(6) != null);
        AppPrefs.preferences.edit().putBoolean("appRated", true).commit();
        assertTrue(comeHomeAfter(3) == null);
        assertTrue(comeHomeAfter(6) != null);
    }
}
