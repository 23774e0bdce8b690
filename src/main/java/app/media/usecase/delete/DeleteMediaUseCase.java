/*
 * Holds a MediaRepository in a final public field. The constructor throws a Kotlin null-check
 * exception if the repository is null.
 */
package app.media.usecase.delete;

import app.media.repository.MediaRepository;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteMediaUseCase {

   public final MediaRepository repository;

   public DeleteMediaUseCase(MediaRepository localMediaRepository) {
      Intrinsics.checkNotNullParameter(localMediaRepository, "localMediaRepository");
      this.repository = localMediaRepository;
   }

}
