/*
 * Back-press handler for the processing screen. It pops the screen's child fragment back stack
 * first and forwards the press to the screen's view model only when that stack is empty.
 */
package app.processing;

import com.draranor.image_compressor.screens.processingScreen.ProcessingScreen;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessingBackCallback extends OnBackPressedCallback {
    @Override
    public void handleOnBackPressed() {
        FragmentManager fragmentManager = this.screen.getChildFragmentManager();
        // Throws a NullPointerException naming childFragmentManager if the screen returns null
        // here.
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "childFragmentManager");
        int backStackSize = fragmentManager.getBackStackEntryCount();

        // Pop a child fragment first; only hand the back press to the view model when none is left
        if (backStackSize > 0) {
            FragmentManager childManager = this.screen.getChildFragmentManager();
            // popBackStack is asynchronous, so the entry is removed after this callback returns.
            childManager.popBackStack();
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
