/*
 * Adapts a function to a LiveData Observer, calling it on each change.
 */
package ixvono

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter<T>(private val functionDelegate: (t: T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        functionDelegate.invoke(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return functionDelegate
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, so wrappers of
     * one function match; hashCode follows the delegate to agree.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter)
            return functionDelegate == other.getFunctionDelegate()
        return false
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
