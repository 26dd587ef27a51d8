/*
 * Wraps four lambda bodies from EPaperComposableLambdas in composable lambda instances. Each
 * instance is built once, when this object is first accessed, and every caller then reuses it
 * instead of recreating it.
 */
package sg.com.selsadex.app.views.bnavigation.epaper2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Cached composable lambda instances used by the e-paper multi-publication screen.
 */
internal object ComposableSingletonsEPaperMultiPubsScreen {

    /**
     * Each instance is cast to a plain function taking a Composer and an Int, so callers can
     * invoke it directly. The integer keys are fixed values passed through unchanged, and all four
     * instances are created with tracked = false.
     */
    internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = -2118124104, tracked = false, block = EPaperComposableLambdas.lambda1Body
    ) as Function2<Composer, Int, Unit>

    internal val lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 1721010617, tracked = false, block = EPaperComposableLambdas.lambda2Body
    ) as Function2<Composer, Int, Unit>

    internal val lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 907297309, tracked = false, block = EPaperComposableLambdas.lambda3Body
    ) as Function2<Composer, Int, Unit>

    internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
        key = 2082996486, tracked = false, block = EPaperComposableLambdas.lambda4Body
    ) as Function2<Composer, Int, Unit>
}
