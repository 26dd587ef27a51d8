/*
 * Keeps one reusable composable lambda that draws the left-arrow drawable as an Image, with the
 * back string as its accessibility description.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.appbt.R

internal object ComposableSingletonsSubscriptTopBarKt {
  val lambda1: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_arrow_left),
        contentDescription = stringResource(R.string.back),
    )
  }
}
