/*
 * Turns an owner-producing function into one returning that owner's ViewModelStore, fetching the
 * owner again on every call.
 */
package com.draranor.image_compressor.screens

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStore> {
    override fun invoke() = ownerProducer().viewModelStore
}
