package sg.com.selsadex.appbt.views.bnavigation.splash.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.theme.AppTheme

@Composable
internal fun SplashScreen(
    modifier: Modifier = Modifier
) {
    AppTheme {
        Box(
            modifier = modifier
                .fillMaxSize()
                .background(AppTheme.colors.splashScreenBackground)
        ) {
            // FillWidth scales the banner to the full width and keeps its aspect ratio, so its
            // height follows the device width.
            Image(
                painter = painterResource(id = R.drawable.splash_top_banner),
                contentDescription = stringResource(R.string.icon),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                contentScale = ContentScale.FillWidth
            )
            Image(
                painter = painterResource(id = R.drawable.splash_100_year_logo),
                contentDescription = stringResource(R.string.icon),
                modifier = Modifier.align(Alignment.Center)
            )

            Image(
                painter = painterResource(id = R.drawable.splash_bottom_banner),
                contentDescription = stringResource(R.string.icon),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                contentScale = ContentScale.FillWidth
            )
            Image(
                contentScale = ContentScale.FillBounds,
                modifier = Modifier
                    .padding(bottom = AppTheme.dimens.splashBottomMargin)
                    .align(Alignment.BottomCenter),
                painter = painterResource(id = R.drawable.img_sph_copyright),
                contentDescription = stringResource(R.string.icon)
            )

        }
    }
}

@Preview
@Composable
private fun DefaultPreview() {
    SplashScreen()
}
