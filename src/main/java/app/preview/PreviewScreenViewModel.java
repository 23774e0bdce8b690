package app.preview;

import androidx.lifecycle.ViewModel;

/**
 * Declares no fields or methods beyond those of ViewModel.
 */
public final class PreviewScreenViewModel extends ViewModel {

}
