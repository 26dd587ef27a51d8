@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * Loops a select expression and stops when the chosen clause yields false.
 */
package kotlinx.coroutines.selects

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.coroutineContext

/**
 * Repeatedly selects and executes the first operation that becomes ready,
 * until the selected clause returns `false`.
 *
 * Performed [select] operations are described using [SelectBuilder] scope.
 * For example, invocation
 *
 * ```kotlin
 * whileSelect {
 *     a.onReceiveCatching { it.also(::println).isSuccess }
 *     b.onReceiveCatching { it.also(::println).isSuccess }
 *     default { false }
 * }
 * ```
 *
 * is equivalent to the following:
 * ```kotlin
 * while (select {
 *         a.onReceiveCatching { it.also(::println).isSuccess }
 *         b.onReceiveCatching { it.also(::println).isSuccess }
 *         default { false }
 *     }
 * ) { /* Do nothing */ }
 * ```
 *
 * A new select instance is created on each iteration.
 */
@ExperimentalCoroutinesApi
public suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    while (true) {
        // Each select is built against the current coroutineContext, which is why this function
        // must be suspend.
        val instance = SelectImplementation<Boolean>(coroutineContext)
        builder(instance)
        // doSelect suspends until one registered clause is chosen and returns that clause's
        // Boolean result. With a default clause, it returns without waiting when nothing is ready.
        if (!instance.doSelect()) return
    }
}
