package app.media.usecase.search;

import app.media.repository.MediaRepository;

import l.s.b.Intrinsics;

public final class GetMediaCountUseCase {

   public final MediaRepository repository;

   /**
    * Built by MediaListViewModelFactory with its own ContextLocalDataSource, separate from the
    * list's.
    */
   public GetMediaCountUseCase(MediaRepository localMediaRepository) {
      Intrinsics.e(localMediaRepository, "localMediaRepository");
      this.repository = localMediaRepository;
   }

}
