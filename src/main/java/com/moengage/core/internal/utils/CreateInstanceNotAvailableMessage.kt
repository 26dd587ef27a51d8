/*
 * Supplies a lazily built message saying createInstance() cannot provide the named class.
 */
package com.moengage.core.internal.utils

internal class CreateInstanceNotAvailableMessage(private val className:String) :()->String{
    override fun invoke(): String {
       return "createInstance() : $className not available"
    }
}
