/*
 * Holds an observable file-size text and a flag for whether that size is in kilobytes.
 */
package app.compressor.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FileSizeViewModel extends ViewModel {
    /**
     * The size starts as the text "100", in kilobytes.
     */
    public final MutableLiveData<String> sizeText = new MutableLiveData<>("100");
    /**
     * Starts true, which matches the kilobyte unit of the default text.
     */
    public MutableLiveData<Boolean> isKilobyte = new MutableLiveData<>(true);

    public FileSizeViewModel() {
    }

}
