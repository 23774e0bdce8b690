/*
 * Holds a process-wide premium flag in LiveData, starting false.
 */
package app.remoteconfig;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class MediaPickerState {

  public static final MediaPickerState instance = null;

  public static final MutableLiveData<Boolean> premiumLiveData;

  public static final void setPremium(boolean isPremium) {
    Log.d("userTest", "setPremium: " + isPremium);
    // postValue delivers on the main thread later, so isPremium called straight after may still
    // return the old value.
    premiumLiveData.postValue(isPremium);
  }

  public static final boolean isPremium() {
    return Intrinsics.areEqual(premiumLiveData.getValue(), true);
  }

  static {
    premiumLiveData = new MutableLiveData<>(false);
  }

}
