/*
 * Holds two composable lambda instances for row content, wrapping
 * CardComposableLambdas.sectionTitleContent and SectionTitleLambdas.content, each cast to a
 * function of RowScope, Composer and Int. Each is a mutable JvmField with its own getter, so
 * reassigning a field changes what that getter returns.
 */
package sg.com.selsadex.composescreen.card.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$SectionTitleCardKt` {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    var lambda_1: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(71409275, false, CardComposableLambdas.sectionTitleContent) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    @Suppress("UNCHECKED_CAST")
    var lambda_2: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(-193238215, false, SectionTitleLambdas.content) as Function3<RowScope, Composer, Int, Unit>

    internal fun getLambda_1(): Function3<RowScope, Composer, Int, Unit> {
        return lambda_1
    }

    internal fun getLambda_2(): Function3<RowScope, Composer, Int, Unit> {
        return lambda_2
    }
}
