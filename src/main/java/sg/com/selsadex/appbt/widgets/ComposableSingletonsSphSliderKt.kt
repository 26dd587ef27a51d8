/*
 * Holds two fixed composable lambdas that hand their arguments, in the same order, to DefaultTrack
 * and DefaultThumb. One instance of each can then be reused wherever a function of that shape is
 * expected.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

internal object ComposableSingletonsSphSliderKt {
  /**
   * Passes the modifier, value, interaction source, positions list and visibility flag straight
   * through and adds no state of its own.
   */
  val lambda1:
      @Composable
      (
          Modifier,
          Float,
          MutableInteractionSource,
          List<Float>,
          Boolean,
      ) -> Unit =
      {
          modifier,
          value,
          interactionSource,
          positions,
          thumbVisible,
          ->
          DefaultTrack(
              modifier,
              value,
              interactionSource,
              positions,
              thumbVisible,
          )
      }
  /**
   * Same pass-through for DefaultThumb; the Boolean arrives as action and is handed on as the
   * fourth argument.
   */
  val lambda2:
      @Composable
      (
          Modifier,
          Dp,
          MutableInteractionSource,
          Boolean,
          DpSize,
      ) -> Unit =
      {
              modifier,
              dp,
              interactionSource,
              action,
              size,
          ->
          DefaultThumb(
              modifier,
              dp,
              interactionSource,
              action,
              size,
          )
      }
}
