package app.core.binding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.Date;

import app.core.NavigateClickListener;

/**
 * The app's own binding adapters, which the hand-written bindings call from executeBindings.
 */
public final class BindingAdapters {

    private BindingAdapters() {
    }

    /** Hides the view (GONE) when the flag is set, shows it otherwise. */
    public static void goneIf(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /** Shows the view when the flag is set, hides it (GONE) otherwise. */
    public static void visibleIf(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** When enabled, a click on the view goes back, as the system back button does. */
    public static void navigateUpOnClick(View view, boolean enabled) {
        // When false, the view keeps any click listener it already had.
        if (enabled) {
            // The views of a Hilt fragment carry its context wrapper; the listener needs the activity.
            Context context = view.getContext();
            // Stops at the first Activity. A chain with none ends at the innermost non-wrapper
            // context, which is passed on.
            while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            view.setOnClickListener(new NavigateClickListener(context));
        }
    }

    /** Loads the image file at the path into the view. */
    public static void bindImage(ImageView view, String path) {
        // Glide.with(view) ties the load to the lifecycle around this view.
        Glide.with(view).load(path).into(view);
    }

    /** Shows a byte count as a short file size such as "1.2 MB". */
    public static void bindFileSize(TextView view, long size) {
        // For example, 1234567 bytes shows as about 1.2 MB.
        view.setText(Formatter.formatShortFileSize(view.getContext(), size));
    }

    /** Shows a time in milliseconds as a date in the device's format. */
    public static void setDateText(TextView view, long time) {
        // Date only, no time of day, in the device's pattern.
        view.setText(DateFormat.getDateFormat(view.getContext()).format(new Date(time)));
    }
}
