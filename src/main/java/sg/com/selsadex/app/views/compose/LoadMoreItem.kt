/*
 * Renders the footer of a paged list in one of two states chosen by isError: a retry prompt whose
 * text can be tapped, or a looping Lottie animation beside a loading label. Both states share the
 * same full-width background and 20/24 dp padding, which are applied after any modifier the caller
 * passes in. The two preview functions below render each state across screen sizes inside
 * AppTheme, which supplies the colors and typography the item reads.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import sg.com.selsadex.app.R
import sg.com.selsadex.theme.AppTheme

@Composable
fun LoadMoreItem(isError: Boolean, onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // Every call shows exactly one of the two states; nothing here hides the item.
    if (isError) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(AppTheme.colors.backgroundPrimary)
                .padding(
                    start = 20.dp,
                    top = 24.dp,
                    end = 20.dp,
                    bottom = 24.dp
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Both string parts go into one annotated string, so the clickable modifier covers the
            // whole text: tapping either the underlined first part or the plain second part calls
            // onRetry.
            BasicText(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(color = AppTheme.colors.zaobao.linkInComponentBrandSecondary, textDecoration = TextDecoration.Underline)
                    ) {
                        append(stringResource(R.string.load_more_error_retry_part_one))
                    }
                    withStyle(
                        SpanStyle(color = AppTheme.colors.textSecondary)
                    ) {
                        append(stringResource(R.string.load_more_error_retry_part_two))
                    }
                },
                modifier = Modifier
                    .clickable {
                        onRetry()
                    }
            )
        }
    } else {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(AppTheme.colors.backgroundPrimary)
                .padding(
                    start = 20.dp,
                    top = 24.dp,
                    end = 20.dp,
                    bottom = 24.dp
                ),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            // The composition is loaded from the raw resource and remembered across
            // recompositions; reading it through the delegate recomposes the animation once
            // loading completes.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.search_loading_animation))

            // The Row aligns its children to the top, so the animation sets its own vertical
            // centering inside a fixed 24 dp box, while the label stays top-aligned.
            LottieAnimation(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .size(24.dp),
                composition = composition,
                iterations = LottieConstants.IterateForever
            )
            // The Row's centered arrangement centers the animation and the label as a pair; the 8
            // dp start padding is the gap after the 24 dp animation.
            Text(
                text = stringResource(R.string.load_more_loading),
                modifier = Modifier.padding(start = 8.dp),
                style = AppTheme.typography.label2.copy(color = AppTheme.colors.textSecondary, textAlign = TextAlign.Center)
            )
        }
    }
}

@PreviewScreenSizes
@Composable
fun LoadMoreItemErrorPreview() {
    AppTheme {
        LoadMoreItem(
            isError = true,
            onRetry = { }
        )
    }
}

@PreviewScreenSizes
@Composable
fun LoadMoreItemLoadingPreview() {
    AppTheme {
        LoadMoreItem(
            isError = false,
            onRetry = { }
        )
    }
}
