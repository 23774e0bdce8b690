/*
 * A no-argument action that does nothing when invoked, usable as a callback.
 */
package com.draranor.image_compressor

object WithAlertAction1 : () -> Unit{
    override fun invoke() {
    }
}
