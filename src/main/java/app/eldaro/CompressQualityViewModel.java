/*
 * Holds the selected compression quality as observable live data, starting at 90 and replaced
 * through setQuality.
 */
package app.eldaro;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class CompressQualityViewModel extends ViewModel {
    public final MutableLiveData<Integer> quality;

    public final void setQuality(int value) {
        quality.setValue(value);
    }

    public CompressQualityViewModel() {
        super();
        quality = new MutableLiveData<>(90);
    }
}
