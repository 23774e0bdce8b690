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

import i.o.d.FragmentActivity;

import l.s.b.Intrinsics;

/**
 * Percent resize page. Touch press and release on its seek bar are forwarded to a ListActions
 * found when the fragment attaches.
 */
public final class PercentResizeFragment extends Fragment {
    public SeekBarBinding binding;
    public ListActions listener;

    @Override // androidx.fragment.app.Fragment
    public void E0(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        SeekBarBinding seekBarBinding = this.binding;
        // binding is set in n0. If it is still null here, the method throws instead of wiring the
        // seek bar.
        if (seekBarBinding != null) {
            seekBarBinding.seekBar.setOnTouchListener(new FragmentTouchListener(this));
            SeekBarBinding seekBarBinding2 = this.binding;
            if (seekBarBinding2 != null) {
                IndicatorSeekBar indicatorSeekBar = seekBarBinding2.seekBar;
                Intrinsics.d(indicatorSeekBar, "binding.resPercent");
                indicatorSeekBar.setOnSeekChangeListener(new NoOpSeekListener());
                return;
            }
            Intrinsics.m("binding");
            throw null;
        }
        Intrinsics.m("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void h0(Context context) {
        Intrinsics.e(context, "context");
        super.h0(context);
        // Prefers A when it implements ListActions, otherwise the FragmentActivity from s(). If
        // neither matches, listener keeps its previous value and touches are not reported.
        if (this.A instanceof ListActions) {
            this.listener = (ListActions) (!(this.A instanceof ListActions) ? null : this.A);
            return;
        }
        if (s() instanceof ListActions) {
            FragmentActivity activity = s();
            this.listener = (ListActions) (activity instanceof ListActions ? activity : null);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View n0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.e(inflater, "inflater");
        // false because the root is returned to the caller, so it must not also be attached to
        // container here.
        SeekBarBinding inflate = SeekBarBinding.inflate(inflater, container, false);
        Intrinsics.d(inflate, "FragmentPercentResizeBin\u2026flater, container, false)");
        this.binding = inflate;
        ConstraintLayout root = inflate.root;
        Intrinsics.d(root, "binding.root");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void p0() {
        this.J = true;
    }
}
