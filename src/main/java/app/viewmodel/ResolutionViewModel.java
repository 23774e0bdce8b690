package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Width and height are held as display strings, both starting at "0"; the aspect ratio lock
 * starts on.
 */
public final class ResolutionViewModel extends ViewModel {
    public final MutableLiveData<String> width = new MutableLiveData<>("0");
    public final MutableLiveData<String> height = new MutableLiveData<>("0");
    public final MutableLiveData<Boolean> keepAspectRatio = new MutableLiveData<>(Boolean.TRUE);
}
