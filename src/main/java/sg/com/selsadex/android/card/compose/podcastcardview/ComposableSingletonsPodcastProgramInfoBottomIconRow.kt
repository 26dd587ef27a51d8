/*
 * Holds one shared composable lambda, created once through composableLambdaInstance with a fixed
 * key and cast to a function of Composer and Int.
 */
package sg.com.selsadex.android.card.compose.podcastcardview

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.functions.Function2

@Suppress("UNCHECKED_CAST")
object ComposableSingletonsPodcastProgramInfoBottomIconRow {
    internal val lambda1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(2122349867, false, PodcastProgramInfoBottomIconRowPreviewLambda.instance) as Function2<Composer, Int, Unit>
}
