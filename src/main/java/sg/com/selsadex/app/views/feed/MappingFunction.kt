/*
 * Wraps a Kotlin function as an RxJava Function, and apply simply delegates to it.
 */
package sg.com.selsadex.app.views.feed

import io.reactivex.functions.Function

class MappingFunction<T: Any, U: Any> (private val mapper: Function1<T, U>) : Function<T, U> {
    override fun apply(zipItem: T): U = mapper(zipItem)
}
