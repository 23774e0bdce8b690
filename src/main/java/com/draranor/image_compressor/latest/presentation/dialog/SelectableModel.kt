/*
 * Serializable folder option, passed through fragment arguments, carrying a selection flag.
 */
package com.draranor.image_compressor.latest.presentation.dialog

import java.io.Serializable

data class SelectableModel(
    val title: String,
    val key: String,
    val selected: Boolean = false
): Serializable
