/*
 * Adapts a Kotlin lambda to java.util.function.Predicate by forwarding each test call.
 */
package sg.com.selsadex.platform.android.epaper.viewmodels

import java.util.function.Predicate

class FunctionPredicate<T>(private val function: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean {
        return function(t)
    }
}
