/*
 * Wraps a no-argument action as a one-argument function and picks its behaviour by an integer
 * kind. Some kinds cast the argument to Offset or Boolean, and Boolean kinds run the action only
 * when the flag is true.
 */
package app.ui.dialogs

import androidx.compose.ui.geometry.Offset

class ActionCallbackAdapter(
    val action: Function0<Any?>?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(click: Any?): Any? = when (kind) {
        0 -> {
            action!!()
            Unit
        }
        1 -> {
            action!!()
            Unit
        }
        // Kind 2 is the only branch that returns the action's own result; every other branch
        // returns Unit.
        2 -> action!!()
        3 -> {
            action!!()
            Unit
        }
        4 -> {
            // The cast only checks the argument's type, so a non-Offset argument throws; a null
            // action is skipped.
            click as Offset?
            action?.invoke()
            Unit
        }
        5 -> {
            click as Offset?
            action?.invoke()
            Unit
        }
        6 -> {
            if (click as Boolean) {
                action!!()
            }
            Unit
        }
        7 -> {
            if (click as Boolean) {
                action!!()
            }
            Unit
        }
        8 -> {
            click as Boolean
            if (click) {
                action!!()
            }
            Unit
        }
        9 -> {
            // Kinds 9 and 10 allow a null action, unlike 6 to 8, which throw on null when the flag
            // is true.
            if (click as Boolean && action != null) {
                action.invoke()
            }
            Unit
        }
        10 -> {
            if (click as Boolean && action != null) {
                action.invoke()
            }
            Unit
        }
        else -> {
            // The fallback casts to Boolean but runs the action whatever the flag's value.
            click as Boolean
            action!!()
            Unit
        }
    }
}
