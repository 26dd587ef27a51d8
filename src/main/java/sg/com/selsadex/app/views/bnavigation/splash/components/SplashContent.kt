/*
 * Lays out the splash screen as four images stacked in one full-screen Box on the theme's splash
 * background colour.
 */
package sg.com.selsadex.app.views.bnavigation.splash.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

/** The splash: the top and bottom banners, the logo in the middle and the copyright line. */
@Composable
fun SplashContent(modifier: Modifier = Modifier) {
    // A Box draws its children in order, so each later image sits above the earlier ones where
    // they overlap.
    Box(modifier = modifier.fillMaxSize().background(AppTheme.colors.splashScreenBackground)) {
        // FillWidth scales the banner to the screen's width and keeps its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.splash_top_banner),
            contentDescription = stringResource(R.string.icon),
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )
        // The logo keeps its own size and is centred.
        Image(
            painter = painterResource(id = R.drawable.splash_100_year_logo),
            contentDescription = stringResource(R.string.icon),
            modifier = Modifier.align(Alignment.Center)
        )
        Image(
            painter = painterResource(id = R.drawable.splash_bottom_banner),
            contentDescription = stringResource(R.string.icon),
            modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter),
            contentScale = ContentScale.FillWidth
        )
        Image(
            painter = painterResource(id = R.drawable.img_sph_copyright),
            contentDescription = stringResource(R.string.icon),
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }
}
