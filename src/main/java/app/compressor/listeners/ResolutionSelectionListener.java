/*
 * Applies a resolution picked in the resolution dialog to the compressor screen's view model. It
 * sets the displayed size label, writes the raw resolution into the custom resolution settings and
 * republishes those settings so observers see the change.
 */
package app.compressor.listeners;

import android.util.Log;

import app.compress2.CustomResolutionSettings;

import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreen;
import com.draranor.image_compressor.screens.compressScreen.ImageCompressorScreenVM;
import com.draranor.image_compressor.screens.resolutionDialog.ResolutionDialog;

import java.util.Objects;
import java.util.regex.Pattern;

public final class ResolutionSelectionListener implements ResolutionDialog.ResolutionCallback {
    public final ImageCompressorScreen screen;

    @Override
    public void onResolutionSelected(String resolution) {
        Log.d("ImageCompressorScreen", "onResolutionSet: " + resolution);
        ImageCompressorScreenVM viewModel = this.screen.getViewModel();
        // A missing view model fails at once with NullPointerException instead of partway through
        // the update.
        Objects.requireNonNull(viewModel);
        // Drop a "-N" side of the size so only the fixed side is shown, then add the "p" suffix.
        Pattern pattern = Pattern.compile("(-\\d+x)|(x-\\d+)");
        // For example "1920x-1" matches "x-1" and becomes "1920p", and "-1x1080" becomes "1080p".
        // A value with no negative side, such as "1280x720", is kept whole as "1280x720p".
        viewModel.selectedSize.setValue(pattern.matcher(resolution).replaceAll("") + "p");
        CustomResolutionSettings current = viewModel.customResolutionSettings.getValue();
        // Throws if the settings LiveData has no value yet. The same settings object is changed in
        // place and then set again, so LiveData observers are notified of the new resize.
        Objects.requireNonNull(current);
        CustomResolutionSettings settings = current;
        settings.resize = resolution;
        viewModel.customResolutionSettings.setValue(settings);
    }

    public ResolutionSelectionListener(ImageCompressorScreen owner) {
        this.screen = owner;
    }
}
