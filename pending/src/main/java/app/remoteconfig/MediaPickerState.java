package app.remoteconfig;

import android.util.Log;

import i.s.y;

import l.s.b.o_2;

public final class MediaPickerState {

  public static final MediaPickerState instance = null;

  /**
   * Holds the premium flag, starting at false.
   */
  public static final y<Boolean> premiumLiveData;

  public static final void setPremium(boolean isPremium) {
    Log.d("userTest", "setPremium: " + isPremium);
    premiumLiveData.j(isPremium);
  }

  public static final boolean isPremium() {
    // Only a held value of true counts; false or null both give false.
    return o_2.a(premiumLiveData.d(), true);
  }

  static {
    premiumLiveData = new y<>(false);
  }

}
