package app.processing;

import com.draranor.image_compressor.screens.processingScreen.ProcessingScreen;

public final class ResetProcessingFlagRunnable implements Runnable {
    @Override
    public final void run() {
        // Only clears the flag on the held screen and never sets it back to true.
        this.processingScreen.processingFlag = false;
    }

    public ResetProcessingFlagRunnable(ProcessingScreen processingScreen) {
        this.processingScreen = processingScreen;
    }

    public final ProcessingScreen processingScreen;
}
