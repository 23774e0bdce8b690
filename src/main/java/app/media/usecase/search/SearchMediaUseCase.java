/*
 * Holds a MediaRepository in a public final field. Passing null to the constructor throws a Kotlin
 * null-check exception.
 */
package app.media.usecase.search;

import app.media.repository.MediaRepository;

import kotlin.jvm.internal.Intrinsics;

public final class SearchMediaUseCase {

   public final MediaRepository repository;

   public SearchMediaUseCase(MediaRepository localMediaRepository) {
      Intrinsics.checkNotNullParameter(localMediaRepository, "localMediaRepository");
      this.repository = localMediaRepository;
   }

}
