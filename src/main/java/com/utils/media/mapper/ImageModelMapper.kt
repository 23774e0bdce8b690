package com.utils.media.mapper

import app.gallery.ImageItem
import app.media.model.ImageModel

/**
 * Maps the picker's MediaStore models to the app's image items.
 */
object ImageModelMapper {

    /** The id is the last segment of the content Uri; sizes that do not parse become 0. */
    @JvmStatic
    fun toImageItem(model: ImageModel): ImageItem = ImageItem(
        model.uri.lastPathSegment?.toIntOrNull() ?: 0,
        model.title,
        model.uri.toString(),
        model.width?.toIntOrNull() ?: 0,
        model.height?.toIntOrNull() ?: 0,
        model.size,
        false,
        model.path
    )
}
