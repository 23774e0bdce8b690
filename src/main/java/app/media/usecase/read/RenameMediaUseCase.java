/*
 * Stores a MediaRepository in a final public field. The constructor first rejects null with a
 * Kotlin null-check exception.
 */
package app.media.usecase.read;

import app.media.repository.MediaRepository;

import kotlin.jvm.internal.Intrinsics;

public final class RenameMediaUseCase {

   public final MediaRepository repository;

   public RenameMediaUseCase(MediaRepository localMediaRepository) {
      Intrinsics.checkNotNullParameter(localMediaRepository, "localMediaRepository");
      this.repository = localMediaRepository;
   }

}
