/*
 * Renders a short-video error page as a column whose background depends on the error message, with
 * an optional back icon above the shared generic error page. Network availability defaults to a
 * check on the current context, made when the composable runs, and is passed down with the
 * callbacks and message.
 */
package sg.com.selsadex.app.views.error

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.app.utils.isNetworkAvailable
import sg.com.selsadex.theme.AppTheme

@Composable
fun ShortVideoGenericErrorMessagePage(
    onClickTechnicalSupport: () -> Unit,
    onClickTryAgain: () -> Unit,
    modifier: Modifier = Modifier,
    onClickBack: (() -> Unit)? = null,
    isNetworkAvailable: Boolean = LocalContext.current.isNetworkAvailable(),
    errorMessage: String = "",
) {
    Column(
        modifier = modifier.background(
            if (errorMessage == GenericErrorType.VIDEO_REMOVED_ERROR.errorMessage) {
                // The always-dark background is chosen only when the message string equals the
                // video-removed error's message, so the empty default gets the normal background.
                AppTheme.colors.genericErrorPageBackgroundAlwaysDark
            } else {
                AppTheme.colors.genericErrorPageBackground
            },
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back icon is drawn only when onClickBack is non-null, and tapping it calls that
        // callback.
        onClickBack?.let {
            Image(
                painter = painterResource(id = R.drawable.ic_short_video_back),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .padding(start = 20.dp, top = 16.dp)
                    .clickable { it.invoke() },
                colorFilter = ColorFilter.tint(color = AppTheme.colors.zaobao.iconSecondaryDefault),
            )
        }
        // The 100dp top padding applies whether or not the back icon is shown.
        GenericErrorMessagePage(
            onClickTechnicalSupport = onClickTechnicalSupport,
            onClickTryAgain = onClickTryAgain,
            modifier = Modifier.padding(top = 100.dp),
            networkAvailable = isNetworkAvailable,
            errorMessage = errorMessage
        )
    }
}
