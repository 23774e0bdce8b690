/*
 * Keeps a non-null MediaRepository in a final field. MediaListViewModelFactory builds one of these
 * for MediaListViewModel.
 */
package app.media.usecase.search;

import app.media.repository.MediaRepository;

import kotlin.jvm.internal.Intrinsics;

public final class GetMediaCountUseCase {

   public final MediaRepository repository;

   public GetMediaCountUseCase(MediaRepository localMediaRepository) {
      Intrinsics.checkNotNullParameter(localMediaRepository, "localMediaRepository");
      this.repository = localMediaRepository;
   }

}
