/*
 * Holds a composable lambda that draws the quota-exceeded drawable as an image, with a fixed
 * accessibility description.
 */
package sg.com.selsadex.app.login

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import sg.com.selsadex.app.R

val newComposableStateString: @Composable () -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_quota_exceeded),
        contentDescription = "Quota exceeded",
    )
}
