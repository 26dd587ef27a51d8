/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call creates that owner.
 */
package com.valtalia.administration

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {



    override fun invoke() = ownerDelegate.value.viewModelStore
}
