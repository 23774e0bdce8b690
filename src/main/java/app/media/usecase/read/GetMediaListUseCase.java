/*
 * Keeps a non-null MediaRepository in a final field. MediaListViewModelFactory builds one of these
 * for MediaListViewModel.
 */
package app.media.usecase.read;

import app.media.repository.MediaRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GetMediaListUseCase {

   public final MediaRepository repository;

   public GetMediaListUseCase(MediaRepository localMediaRepository) {
      Intrinsics.checkNotNullParameter(localMediaRepository, "localMediaRepository");
      this.repository = localMediaRepository;
   }

}
