/*
 * Holds one MediaRepository reference, set once in the constructor and exposed as a public final
 * field.
 */
package app.media.holder;

import app.media.repository.MediaRepository;

public final class MediaRepositoryHolder {

    public final MediaRepository repository;

    public MediaRepositoryHolder(MediaRepository localMediaRepository) {
        this.repository = localMediaRepository;
    }

}
