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
        // Actions 0 and 5 are ACTION_DOWN and ACTION_POINTER_DOWN.
        if (event.getAction() == 0 || event.getAction() == 5) {
            ListActions callback = this.fragment.listener;
            if (callback != null) {
                callback.onClear();
            }
        } else {
            Intrinsics.checkNotNullParameter(event, "$this$isTapUp");
            // 1, 6 and 3 are ACTION_UP, ACTION_POINTER_UP and ACTION_CANCEL, so a cancelled
            // gesture still ends the press.
            if (event.getAction() == 1 || event.getAction() == 6 || event.getAction() == 3) {
                ListActions callback2 = this.fragment.listener;
                if (callback2 != null) {
                    callback2.onRefresh();
                }
            }
        }
        // Returning false leaves the event for the seek bar itself to handle.
        return false;
    }
}
