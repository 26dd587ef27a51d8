/*
 * Turns an untyped owner producer into a typed one by casting its result; a value of another type
 * makes the cast throw.
 */
package com.valtalia.administration

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelOwnerProducer(private val ownerProducer: () -> Any?) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }

}
