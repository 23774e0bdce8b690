/*
 * When run, sets shareSheetOpening on the given ProcessingScreen back to false; the screen is held
 * from construction until then.
 */
package app.processing;

import com.draranor.image_compressor.screens.processingScreen.ProcessingScreen;

public final class ResetShareSheetFlagRunnable implements Runnable {
    @Override
    public final void run() {
        this.screen.shareSheetOpening = false;
    }

    public ResetShareSheetFlagRunnable(ProcessingScreen screen) {
        this.screen = screen;
    }

    public final ProcessingScreen screen;
}
