package app.compressor.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class FileSizeViewModel extends ViewModel {
    /**
     * Quality starts as the text "100" and the control starts enabled.
     */
    public final MutableLiveData<String> quality = new MutableLiveData<>("100");
    public MutableLiveData<Boolean> enabled = new MutableLiveData<>(true);

    public FileSizeViewModel() {
    }

}
