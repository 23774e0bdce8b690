/*
 * Holds an observable list of MediaModel items. The list starts as an empty ArrayList, so readers
 * get a non-null list before any update.
 */
package app.media.viewmodel;

import app.media.model.MediaModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public final class MediaSelectionViewModel extends ViewModel {

   public final MutableLiveData<List<MediaModel>> items = new MutableLiveData<>();

   public MediaSelectionViewModel() {
      this.items.setValue(new ArrayList<>());
   }

}
