/*
 * Caches one composable lambda, built once from TitleItemLambda under a fixed key with tracking
 * off, then cast to a function taking a Composer and an Int.
 */
package sg.com.selsadex.app.reorderablemenu

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsTitleItemKt {
  @Suppress("UNCHECKED_CAST")
  val lambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(-2001263032, false,
      TitleItemLambda) as Function2<Composer, Int, Unit>
}
