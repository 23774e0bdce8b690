/*
 * Answers the rating dialog's callbacks for one activity. Any rating, whose value is not read,
 * marks the app as rated in AppPrefs and opens the app's Play Store page. getOptions supplies four
 * feedback reasons built from string resources. showOptions logs each chosen reason as an
 * analytics event, emails a non-empty comment and marks feedback as sent. Every path that writes a
 * flag needs AppPrefs.preferences assigned first, or it throws.
 */
package app.remoteconfig;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import app.rating.Option;
import app.rating.RatingListener;

import com.alyaanah.image_compressor.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RatingFeedbackHandler implements RatingListener {

    public final Activity activity;

    @Override
    public void onRatingSelected(int rating) {
        SharedPreferences prefs = AppPrefs.preferences;
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "editor");
            // The rated flag is saved before the store is opened, so it stays true even when no
            // app can show the page.
            editor.putBoolean(AppPrefs.appRated.getFirst(), true);
            editor.apply();
            // A null activity skips the store link, but the flag is still written.
            if (activity != null) {
                try {
                    Intent viewIntent = new Intent("android.intent.action.VIEW");
                    Context applicationContext = activity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                    // The package name comes from the running app, so the link opens this app's
                    // own listing.
                    viewIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + applicationContext.getPackageName()));
                    activity.startActivity(viewIntent);
                } catch (Exception error) {
                    // Any failure to start the view intent, such as no app to handle it, shows a
                    // toast instead of crashing.
                    Toast.makeText(this.activity, "No apps available now ", Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
    }


    @Override
    public void showOptions(List<Option> options, String comment) {
        Intrinsics.checkNotNull(options);
        Iterator<Option> iterator = options.iterator();

        Bundle params;
        while(iterator.hasNext()) {
            Option option = iterator.next();
            params = new Bundle();
            Context context = activity;
            String name = option.name;
            // Each option's name becomes the event name with an empty parameter bundle, for
            // example fb_low_quality.
            FirebaseAnalytics.getInstance(context).logEvent(name, params);
        }

        // A null or empty comment sends no email, yet the else branch still sets feedback_sent.
        if (comment != null && !(comment.length() == 0)) {
            this.sendFeedback(this.activity, comment);
            SharedPreferences prefs = AppPrefs.preferences;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putBoolean(AppPrefs.feedbackSent.getFirst(), true);
                editor.apply();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
        } else {
            SharedPreferences prefs = AppPrefs.preferences;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "editor");
                editor.putBoolean(AppPrefs.feedbackSent.getFirst(), true);
                editor.apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
            }
        }
    }

    private final void sendFeedback(Context context, String comment) {
        Intrinsics.checkNotNullParameter(context, "context");

        try {
            Intent emailIntent = new Intent("android.intent.action.SENDTO");
            // Subject and body are Uri-encoded so spaces or ampersands in the comment cannot break
            // the mailto query.
            emailIntent.setData(Uri.parse("mailto:feedback@mail.example?subject=" + Uri.encode("photo_compressor_feedback").toString() + "&body=" + Uri.encode(comment)));
            context.startActivity(emailIntent);
        } catch (Exception error) {
            // Reached when no app accepts the SENDTO mailto intent.
            Toast.makeText(context, "No Email app", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public List<Option> getOptions() {
        // The order is fixed, and each name doubles as the analytics event name in showOptions.
        List<Option> ratingOptionList = new ArrayList<>();
        String name = "fb_process_failed";
      String label = activity.getString(R.string.fb_process_failed);
      ratingOptionList.add(new Option(name, label));
        name = "fb_low_quality";
      label = activity.getString(R.string.fb_low_quality);
      ratingOptionList.add(new Option(name, label));
        name = "fb_slow_compress";
      label = activity.getString(R.string.fb_slow_compress);
      ratingOptionList.add(new Option(name, label));
        name = "fb_poor_translation";
      label = activity.getString(R.string.fb_poor_translation);
      ratingOptionList.add(new Option(name, label));
        return ratingOptionList;
    }

    public RatingFeedbackHandler(Activity activity) {
        this.activity = activity;
    }
}
