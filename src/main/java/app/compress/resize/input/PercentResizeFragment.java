/*
 * Fragment that shows a single percent seek bar. onAttach chooses a ListActions listener,
 * onCreateView inflates and stores the binding, and onViewCreated wires up the bar. Touches go to
 * FragmentTouchListener, which reports presses and releases to that listener, while seek changes
 * go to a listener that ignores them. The code depends on Android's call order of onAttach, then
 * onCreateView, then onViewCreated.
 */
package app.compress.resize.input;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.list.ListActions;
import app.ui.binding.SeekBarBinding;

import com.warkiz.widget.IndicatorSeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class PercentResizeFragment extends Fragment {
    /**
     * Assigned in onCreateView and read in onViewCreated.
     */
    public SeekBarBinding binding;
    /**
     * Set in onAttach and may remain null. FragmentTouchListener checks it for null before each
     * call.
     */
    public ListActions listener;

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        SeekBarBinding seekBarBinding = this.binding;
        // binding is set in onCreateView. If it is still null here, the method throws instead of
        // wiring the seek bar.
        if (seekBarBinding != null) {
            // Press and release are reported through the touch listener. The seek value itself is
            // not sent anywhere from this fragment.
            seekBarBinding.seekBar.setOnTouchListener(new FragmentTouchListener(this));
            IndicatorSeekBar indicatorSeekBar = seekBarBinding.seekBar;
            Intrinsics.checkNotNullExpressionValue(indicatorSeekBar, "binding.resPercent");
            // A seek change listener is still installed, but all of its callbacks are empty.
            indicatorSeekBar.setOnSeekChangeListener(new NoOpSeekListener());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Prefers the parent fragment when it implements ListActions, otherwise the activity. If
        // neither matches, listener keeps its previous value and touches are not reported.
        if (getParentFragment() instanceof ListActions) {
            this.listener = (ListActions) getParentFragment();
            return;
        }
        if (getActivity() instanceof ListActions) {
            this.listener = (ListActions) getActivity();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        SeekBarBinding seekBarBinding = SeekBarBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(seekBarBinding, "FragmentPercentResizeBin\u2026flater, container, false)");
        this.binding = seekBarBinding;
        ConstraintLayout root = seekBarBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Only calls the superclass. binding is not cleared here, so it still refers to the old
        // view until the next onCreateView assigns a new binding.
        super.onDestroyView();
    }
}
