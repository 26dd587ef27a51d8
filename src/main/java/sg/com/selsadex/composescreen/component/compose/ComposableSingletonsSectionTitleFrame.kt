/*
 * Keeps six row-scoped composable lambdas as singletons. Each is created once, when the object is
 * first used, by wrapping a shared lambda object in composableLambdaInstance under its own integer
 * key, so callers can reuse a field instead of building a new lambda on each composition.
 */
package sg.com.selsadex.composescreen.component.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import app.compose.SectionTitleBoxLambda
import composelambdas.SectionTitleContentLambda
import app.compose.SectionTitleIconLambda
import app.compose.SectionTitleSlotLambda

internal object `ComposableSingletons$SectionTitleFrameKt` {
  /**
   * Each call passes false as the tracked flag and casts the result to a function that takes the
   * RowScope, the current Composer and an Int; the six keys are all different.
   */
  var lambda_1: (RowScope, Composer, Int) -> Unit =
    composableLambdaInstance(-1557297753, false, SectionTitleSlotLambda.PREVIEW_ONE) as (RowScope, Composer, Int) -> Unit

  var lambda_2: (RowScope, Composer, Int) -> Unit =
    composableLambdaInstance(-684360696, false, SectionTitleSlotLambda.PREVIEW_TWO) as (RowScope, Composer, Int) -> Unit

  var lambda_3: (RowScope, Composer, Int) -> Unit =
    composableLambdaInstance(-279362502, false, SectionTitleSlotLambda.PREVIEW_THREE) as (RowScope, Composer, Int) -> Unit

  var lambda_4: (RowScope, Composer, Int) -> Unit =
    composableLambdaInstance(1806460802, false, SectionTitleBoxLambda.INSTANCE) as (RowScope, Composer, Int) -> Unit

  var lambda_5: (RowScope, Composer, Int) -> Unit =
    composableLambdaInstance(-1366227295, false, SectionTitleContentLambda.INSTANCE) as (RowScope, Composer, Int) -> Unit

  var lambda_6: (RowScope, Composer, Int) -> Unit =
    composableLambdaInstance(-243948096, false, SectionTitleIconLambda.INSTANCE) as (RowScope, Composer, Int) -> Unit
}
