package app.processing;

import com.draranor.image_compressor.screens.processingScreen.ProcessingScreen;

import i.o.d.b0;

import java.util.ArrayList;

import l.s.b.o_2;

public final class ProcessingBackCallback extends i.a.b {
    @Override
    public void a() {
        b0 fragmentManager = this.screen.y();
        o_2.d(fragmentManager, "childFragmentManager");
        ArrayList<i.o.d.a> backStack = fragmentManager.d_5;
        int backStackSize;
        // A null back stack list counts as empty, so the press goes to the view model.
        if (backStack != null) {
            backStackSize = backStack.size();
        } else {
            backStackSize = 0;
        }

        // Pop a child fragment first; only hand the back press to the view model when none is left
        if (backStackSize > 0) {
            // Pops one entry per back press, so a deeper stack takes several presses before the
            // view model is reached.
            b0 childManager = this.screen.y();
            childManager.W();
        } else {
            this.screen.getViewModel().onBackPressed();
        }

    }

    public ProcessingBackCallback(ProcessingScreen screen, boolean isEnabled) {
        super(isEnabled);
        this.screen = screen;
    }

    public final ProcessingScreen screen;
}
