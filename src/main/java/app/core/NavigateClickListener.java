package app.core;

import android.content.Context;
import android.view.View;

import androidx.activity.ComponentActivity;

public final class NavigateClickListener implements View.OnClickListener {

    public final Context context;

    public NavigateClickListener(Context context) {
        this.context = context;
    }

    /**
     * A context that is not a ComponentActivity throws ClassCastException on click.
     */
    @Override
    public final void onClick(View v) {
        // the context is expected to be the hosting activity
        ((ComponentActivity) context).getOnBackPressedDispatcher().onBackPressed();
    }

}
