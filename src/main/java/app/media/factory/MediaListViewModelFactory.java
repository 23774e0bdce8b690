/*
 * Creates MediaListViewModel objects for a ViewModelProvider. It keeps the given Context and
 * builds the view model's three dependencies from it: a MediaRepositoryWrapper, a
 * GetMediaListUseCase and a GetMediaCountUseCase. Any other requested class is rejected.
 */
package app.media.factory;

import android.content.Context;

import com.brarazo.mediapicker.domain.viewModels.mediaList.MediaListViewModel;

import com.brarazo.mediapicker.data.local.ContextLocalDataSource;
import app.media.holder.MediaRepositoryWrapper;
import app.media.usecase.read.GetMediaListUseCase;
import app.media.usecase.search.GetMediaCountUseCase;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class MediaListViewModelFactory implements ViewModelProvider.Factory {

   public final Context context;

   public MediaListViewModelFactory(Context context) {
      // A null context fails here with a Kotlin null-check exception, so create never works with a
      // null context.
      Intrinsics.checkNotNullParameter(context, "mApplication");
      this.context = context;
   }

   @Override
   public <T extends ViewModel> T create(Class<T> modelClass) {
      Intrinsics.checkNotNullParameter(modelClass, "modelClass");
      // This passes when modelClass is MediaListViewModel or one of its supertypes, such as
      // ViewModel, so the cast to T holds.
      if (modelClass.isAssignableFrom(MediaListViewModel.class)) {
         // Each dependency gets its own ContextLocalDataSource instance, and all of them are built
         // from the same stored context.
         return (T) new MediaListViewModel(
                 new MediaRepositoryWrapper(new ContextLocalDataSource(context)),
                 new GetMediaListUseCase(new ContextLocalDataSource(context)),
                 new GetMediaCountUseCase(new ContextLocalDataSource(context))
         );
      }
      throw new IllegalArgumentException("Please provide the way how this viewModel can be initialized in MediaListViewModelFactory class");
   }

}
