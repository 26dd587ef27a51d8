/*
 * Shows a centered loading indicator for the recommended-products area: a looping Lottie animation
 * by default, or content the caller supplies. RecommendedProductsLoading chooses between the two.
 * DefaultLoadingContent loads the raw animation resource and repeats it without end. Two previews
 * render each path inside the app theme at full width and 600dp tall.
 */
package sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec.RawRes
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import sg.com.selsadex.platform.android.retailconnect.R
import sg.com.selsadex.platform.android.retailconnect.shoppingwidget.ui.theme.RetailConnectTheme

@Composable
fun RecommendedProductsLoading(
    modifier: Modifier = Modifier,
    customLoadingContent: (@Composable () -> Unit)? = null,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // With no custom content, the default animation is shown 64dp tall. Custom content
        // replaces it entirely and gets no size from here; the passed modifier applies only to the
        // outer Box.
        if (customLoadingContent == null) {
            DefaultLoadingContent(Modifier.height(64.dp))
        } else {
            customLoadingContent.invoke()
        }
    }
}

@Composable
fun DefaultLoadingContent(modifier: Modifier = Modifier) {
    // The composition stays null until the raw resource has loaded, so the animation only appears
    // once loading finishes.
    val composition by rememberLottieComposition(
        spec = RawRes(R.raw.loading_animation)
    )
    val animationState = animateLottieCompositionAsState(
        composition,
        iterations = LottieConstants.IterateForever
    )
    // Progress is passed as a lambda so the animated value is read when drawing, rather than
    // recomposing this function on every frame.
    LottieAnimation(
        composition = composition,
        progress = { animationState.value },
        modifier = modifier,
    )
}

@Composable
@PreviewScreenSizes
@PreviewLightDark
fun RecommendedProductsLoadingPreview(modifier: Modifier = Modifier) {
    RetailConnectTheme {
        Surface(modifier = modifier.fillMaxWidth().height(600.dp)) {
            RecommendedProductsLoading()
        }
    }
}

@Composable
@PreviewScreenSizes
@PreviewLightDark
fun RecommendedProductsCustomLoadingPreview(modifier: Modifier = Modifier) {
    RetailConnectTheme {
        Surface(modifier = modifier.fillMaxWidth().height(600.dp)) {
            // The spinner sits in a 64dp box, matching the default animation's height so the two
            // previews compare directly.
            RecommendedProductsLoading(
                customLoadingContent = {
                    Box(modifier = Modifier.size(64.dp), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                }
            )
        }
    }
}
