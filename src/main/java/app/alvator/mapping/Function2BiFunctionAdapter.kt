package app.alvator.mapping

import java.util.function.BiFunction
import sg.com.selsadex.platform.android.alvator.core.EventRuleset
import sg.com.selsadex.platform.android.alvator.core.PayloadKeyRuleset

class Function2BiFunctionAdapter(
    private val function: Function2<Any?, Any?, Any?>,
    private val kind: Int,
) : BiFunction<Any?, Any?, Any?> {
    // kind selects the expected result type; any other value treats the second argument as an error
    override fun apply(arg1: Any?, arg2: Any?): Any? {
        // A result of the wrong type throws ClassCastException here. Null still passes the
        // nullable casts for kinds 0 and 1.
        return when (kind) {
            0 -> function(arg1, arg2) as PayloadKeyRuleset?
            1 -> function(arg1, arg2) as EventRuleset?
            else -> function(arg1, arg2 as Throwable?)
        }
    }
}
