/*
 * A no-argument action with an empty invoke, so calling it changes nothing.
 */
package com.draranor.image_compressor

object WithMaterialAlertAction1 : () -> Unit{
    override fun invoke() {

    }
}
