/*
 * Holds composable lambdas as shared singletons for the podcast card view, each created once
 * through composableLambdaInstance with a fixed integer key and false as its second argument, then
 * cast to a plain function type. Seven take a BoxScope receiver plus Composer and Int; lambda7
 * takes only Composer and Int.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

/**
 * The casts cannot be checked at runtime because generic type arguments are erased, so the warning
 * is suppressed.
 */
@Suppress("UNCHECKED_CAST")
object ComposableSingletonsPodcastCardView {
    /**
     * Initialized when the object is first accessed, so every caller shares one instance.
     */
    internal val lambda1: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(1516170675, false, ComposableLambdaSingleton.variantZero) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda2: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(1001378298, false, ComposableLambdaSingleton.variantOne) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda3: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(-322064868, false, ComposableLambdaSingleton.variantTwo) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda4: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(-1291107959, false, PodcastCardCloseButtonLambda.instance) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda5: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(1968714426, false, PodcastCardCloseButtonPreviewLambda.instance) as Function3<BoxScope, Composer, Int, Unit>

    internal val lambda6: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(183311164, false, BoxFooterContent.instance) as Function3<BoxScope, Composer, Int, Unit>

    /**
     * Callers invoke this one with only a Composer and an Int, with no BoxScope receiver.
     */
    internal val lambda7: Function2<Composer, Int, Unit> =
        composableLambdaInstance(460742185, false, PodcastCardViewPreviewLambda.instance) as Function2<Composer, Int, Unit>

    internal val lambda8: Function3<BoxScope, Composer, Int, Unit> =
        composableLambdaInstance(-482920771, false, PodcastCardCloseButtonSampleLambda.instance) as Function3<BoxScope, Composer, Int, Unit>

}
