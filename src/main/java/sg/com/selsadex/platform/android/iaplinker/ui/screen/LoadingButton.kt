/*
 * Draws a Compose button that replaces its one-line label with a loading indicator and stops
 * taking clicks while a flag is set. The loading content is either a composable passed in by the
 * caller or a looping Lottie animation loaded from a raw resource. Three previews show the idle
 * state, the default loading state and a custom loading widget, each in light and dark themes.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import sg.com.selsadex.platform.android.iaplinker.R
import sg.com.selsadex.platform.android.iaplinker.ui.theme.IAPLinkerTheme

/**
 * Button that shows a loading indicator instead of its label while [isLoading] is true.
 */
@Composable
fun LoadingButton(
    onClick: () -> Unit,
    isLoading: Boolean,
    label: AnnotatedString,
    disabledColor: @Composable () -> Color,
    modifier: Modifier = Modifier,
    customLoadingWidget: (@Composable () -> Unit)? = null,
) {
    // Because enabled is the inverse of isLoading, the button is disabled exactly while loading.
    // So disabledColor only shows as the background during loading, and primary is used at all
    // other times.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = !isLoading,
        colors = ButtonDefaults.buttonColors().copy(
            containerColor = MaterialTheme.colorScheme.primary,
            disabledContainerColor = disabledColor(),
        ),
    ) {
        // A non-null customLoadingWidget always takes priority over the default Lottie indicator.
        if (isLoading) {
            if (customLoadingWidget != null) {
                customLoadingWidget()
            } else {
                DefaultLoadingIndicator()
            }
        } else {
            // With softWrap off, maxLines of 1 and ellipsis overflow, a long label is cut short
            // with an ellipsis instead of making the button taller.
            Text(
                text = label,
                modifier = Modifier.padding(vertical = 8.dp),
                softWrap = false,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge,
            )
        }
    }
}

/**
 * Shows the idle state, with the label visible on a primary container.
 */
@PreviewLightDark
@Composable
fun LoadingButtonPreview(modifier: Modifier = Modifier) {
    IAPLinkerTheme {
        Surface(
            modifier = modifier,
        ) {
            LoadingButton(
                onClick = {},
                isLoading = false,
                label = AnnotatedString("SAMPLE LABEL"),
                disabledColor = { Color.Gray },
            )
        }
    }
}

/**
 * Shows the loading state with the default animation on the gray disabled container.
 */
@PreviewLightDark
@Composable
fun LoadingButtonWithLoadingStatePreview(modifier: Modifier = Modifier) {
    IAPLinkerTheme {
        Surface(
            modifier = modifier,
        ) {
            LoadingButton(
                onClick = {},
                isLoading = true,
                label = AnnotatedString("SAMPLE LABEL"),
                disabledColor = { Color.Gray },
            )
        }
    }
}

/**
 * Shows that a custom widget is used instead of the animation, here a spinner tinted onPrimary so
 * it stands out on the container.
 */
@PreviewLightDark
@Composable
fun LoadingButtonWithCustomLoadingWidgetPreview(modifier: Modifier = Modifier) {
    IAPLinkerTheme {
        Surface(
            modifier = modifier,
        ) {
            LoadingButton(
                onClick = {},
                isLoading = true,
                label = AnnotatedString("SAMPLE LABEL"),
                disabledColor = { Color.Gray },
                customLoadingWidget = {
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.onPrimary)
                },
            )
        }
    }
}

@Composable
fun DefaultLoadingIndicator(
    modifier: Modifier = Modifier,
) {
    // The composition is parsed from the raw resource and remembered across recompositions.
    val loadingComposition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(R.raw.loading_animation),
    )
    // IterateForever keeps the progress cycling from 0 to 1 for as long as this indicator stays in
    // composition.
    val loadingProgress by animateLottieCompositionAsState(
        composition = loadingComposition,
        iterations = LottieConstants.IterateForever,
    )

    // Passing progress as a lambda means the value is read when drawing, not during composition.
    // The height is fixed at 48dp.
    LottieAnimation(
        composition = loadingComposition,
        progress = { loadingProgress },
        modifier = modifier.height(48.dp),
    )
}
