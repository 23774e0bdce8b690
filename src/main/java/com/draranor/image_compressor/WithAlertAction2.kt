/*
 * A no-argument action whose invoke has no effect, usable as a placeholder callback.
 */
package com.draranor.image_compressor

object WithAlertAction2 : () -> Unit{
    override fun invoke() {
    }
}
