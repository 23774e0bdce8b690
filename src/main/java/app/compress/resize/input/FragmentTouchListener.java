package app.compress.resize.input;

import android.view.MotionEvent;
import android.view.View;

import app.list.ListActions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports press and release on the percent seek bar to the fragment's listener (its onClear and
 * onRefresh, the two calls without arguments) without consuming the touch.
 */
public final class FragmentTouchListener implements View.OnTouchListener {
    public final PercentResizeFragment fragment;

    public FragmentTouchListener(PercentResizeFragment percentResizeFragment) {
        this.fragment = percentResizeFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullExpressionValue(event, "event");
        Intrinsics.checkNotNullParameter(event, "$this$isTapDown");
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN) {
            ListActions callback = this.fragment.listener;
            if (callback != null) {
                callback.onClear();
            }
        } else {
            Intrinsics.checkNotNullParameter(event, "$this$isTapUp");
            // A cancelled gesture still ends the press.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_POINTER_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                ListActions callback = this.fragment.listener;
                if (callback != null) {
                    callback.onRefresh();
                }
            }
        }
        // Returning false leaves the event for the seek bar itself to handle.
        return false;
    }
}
