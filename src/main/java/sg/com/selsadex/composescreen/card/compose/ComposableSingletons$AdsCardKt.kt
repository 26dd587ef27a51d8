/*
 * Holds one composable lambda instance that wraps CardComposableLambdas.adsCardContent, cast to a
 * function of AdsData, Composer and Int, and exposed both as a mutable JvmField and through a
 * getter.
 */
package sg.com.selsadex.composescreen.card.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import sg.com.selsadex.composescreen.card.model.AdsData

object `ComposableSingletons$AdsCardKt` {
    @JvmField
    @Suppress("UNCHECKED_CAST")
    var lambda_1: Function3<AdsData, Composer, Int, Unit> = composableLambdaInstance(
            -469834470,
            false,
            CardComposableLambdas.adsCardContent
        ) as Function3<AdsData, Composer, Int, Unit>

    internal fun getLambda_1(): Function3<AdsData, Composer, Int, Unit> {
        return lambda_1
    }
}
