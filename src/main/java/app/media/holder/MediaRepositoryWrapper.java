/*
 * Wraps a single MediaRepository, fixed at construction and read through the public final field.
 */
package app.media.holder;

import app.media.repository.MediaRepository;

public final class MediaRepositoryWrapper {

    public final MediaRepository repository;

    public MediaRepositoryWrapper(MediaRepository localMediaRepository) {
        this.repository = localMediaRepository;
    }

}
