/*
 * Calls ownerProducer again on every invoke and keeps no cached owner.
 */
package com.valtalia.administration

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelsOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {


    override fun invoke() = ownerProducer()
}
