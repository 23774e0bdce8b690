/*
 * A no-argument action that does nothing, for callers needing a callback.
 */
package com.draranor.image_compressor

object WithMaterialAlertAction2 : () -> Unit{
    override fun invoke() {

    }
}
