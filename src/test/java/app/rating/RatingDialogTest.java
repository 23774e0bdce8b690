package app.rating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.remoteconfig.AppPrefs;
import app.remoteconfig.RatingFeedbackHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RatingDialogTest {
    private AppCompatActivity activity;
    private RatingDialog dialog;

    @Before
    public void showDialog() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AppPrefs.preferences = activity.getSharedPreferences("SpinKotlin", 0);
        dialog = new RatingDialog(activity);
        dialog.listener = new RatingFeedbackHandler(activity);
        dialog.threshold = 5;
        dialog.show();
    }

    private void tap(int id) {
        dialog.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void lowRatingOpensFeedbackWhoseCommentIsMailed() {
        tap(ViewIds.star3);
        tap(ViewIds.star3);
        assertEquals(2, dialog.rating);
        tap(ViewIds.ratingbtn);

        FeedbackDialog feedback = (FeedbackDialog) ShadowDialog.getLatestDialog();
        assertFalse(dialog.isShowing());
        LinearLayout layout = (LinearLayout) ((ViewGroup) feedback.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(4 + 2, layout.getChildCount());
        ((CheckBox) layout.getChildAt(1)).setChecked(true);
        ((EditText) layout.getChildAt(4)).setText("too slow");
        layout.getChildAt(5).performClick();

        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getData().toString().contains("too%20slow"));
        assertTrue(AppPrefs.preferences.getBoolean("feedback_sent", false));
        assertFalse(feedback.isShowing());
    }

    @Test
    public void fiveStarsOpenTheStorePageAndMarkTheAppRated() {
        tap(ViewIds.star5);
        tap(ViewIds.ratingbtn);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().endsWith("id=" + activity.getPackageName()));
        assertTrue(AppPrefs.preferences.getBoolean("appRated", false));
        assertFalse(dialog.isShowing());
    }
}
