/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, with kind choosing how each accepted value
 * reaches the function.
 */
package com.valtalia.enews.activities.pageview.digital.span

import com.welredor.android.appstate.ApplicationStateTrackerImpl
import com.welredor.android.common.NetworkUtilsKt
import com.welredor.android.common.ObservableUtilsKt
import com.welredor.android.common.cache.rx.RxCacheKt
import com.welredor.android.jitter.JitterEndTimeProducer
import io.reactivex.functions.Consumer
import kotlin.jvm.functions.Function1

class Function1Consumer(val kind: Int, val function: Function1<Any?, Unit>) : Consumer<Any?> {
    override fun accept(t: Any?) {
        // Kinds 0 to 2 pass the value straight to the function. Kinds 3 to 12 each hand the value
        // and function to one fixed static helper. Any other kind, negatives included, goes to
        // JitterEndTimeProducer.e.
        when (kind) {
            0 -> function.invoke(t)
            1 -> function.invoke(t)
            2 -> function.invoke(t)
            3 -> ApplicationStateTrackerImpl.j(t, function)
            4 -> NetworkUtilsKt.a(t, function)
            5 -> NetworkUtilsKt.b(t, function)
            6 -> NetworkUtilsKt.d(t, function)
            7 -> NetworkUtilsKt.c(t, function)
            8 -> ObservableUtilsKt.g(t, function)
            9 -> ObservableUtilsKt.h(t, function)
            10 -> ObservableUtilsKt.c(t, function)
            11 -> {
                ObservableUtilsKt.f(t, function)
            }
            12 -> {
                RxCacheKt.b(t, function)
            }
            else -> JitterEndTimeProducer.e(t, function)
        }
    }

}
