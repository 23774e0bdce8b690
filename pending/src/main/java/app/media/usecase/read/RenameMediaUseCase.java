package app.media.usecase.read;

import app.media.repository.MediaRepository;

import l.s.b.Intrinsics;

public final class RenameMediaUseCase {

   /**
    * Public and final: assigned once in the constructor and never replaced.
    */
   public final MediaRepository repository;

   public RenameMediaUseCase(MediaRepository localMediaRepository) {
      Intrinsics.e(localMediaRepository, "localMediaRepository");
      this.repository = localMediaRepository;
   }

}
