package sg.com.selsadex.app.views.bnavigation.sectionfeed

import kotlin.jvm.internal.Ref

// Sets the shared flag when invoked; both kinds do the same.
internal class BooleanFlagSetter(private val flag: Ref.BooleanRef, private val kind: Int): Function0<Unit> {
    override fun invoke() {
        // Repeat calls leave the flag true. Nothing here ever clears it.
        when (kind) {
            0 -> {
                flag.element = true
            }
            else -> {
                flag.element = true
            }
        }
    }
}
