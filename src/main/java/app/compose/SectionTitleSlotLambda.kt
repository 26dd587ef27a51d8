package app.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

// Empty slot content for the section title frame; the index only tells the three instances apart
class SectionTitleSlotLambda(val index: Int): Function3<RowScope, Composer, Int, Unit> { companion object {  @JvmField val FIRST: SectionTitleSlotLambda = SectionTitleSlotLambda(0)
/**
 * Shared instances. invoke ignores its arguments and keeps no state, so every caller can reuse
 * them.
 */
@JvmField val SECOND: SectionTitleSlotLambda = SectionTitleSlotLambda(1)
@JvmField val THIRD: SectionTitleSlotLambda = SectionTitleSlotLambda(2) }override fun invoke(scope: RowScope, composer: Composer, changed: Int) { }
}
