package app.media.usecase.read;

import app.media.repository.MediaRepository;

import l.s.b.Intrinsics;

public final class GetMediaListUseCase {

   public final MediaRepository repository;

   /**
    * MediaListViewModelFactory passes a fresh ContextLocalDataSource here, not a shared instance.
    */
   public GetMediaListUseCase(MediaRepository localMediaRepository) {
      Intrinsics.e(localMediaRepository, "localMediaRepository");
      this.repository = localMediaRepository;
   }

}
