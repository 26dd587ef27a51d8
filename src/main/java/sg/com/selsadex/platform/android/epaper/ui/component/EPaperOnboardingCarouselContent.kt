/*
 * Renders one onboarding carousel page, with a looping Lottie animation above a title and a
 * description. The outer column splits its height equally between two weighted halves. The
 * animation sits at the bottom of the top half, and the text is centred in the bottom half. Text
 * colours come from theme extension functions that take the optional colors argument, so the
 * content must run inside EPaperTheme.
 */
package sg.com.selsadex.platform.android.epaper.ui.component

import androidx.annotation.RawRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import sg.com.selsadex.platform.android.commonutil.screen.MainDevicesPreviews
import sg.com.selsadex.platform.android.epaper.ui.EPaperOnboardingScreenColors
import sg.com.selsadex.platform.android.epaper.ui.R
import sg.com.selsadex.platform.android.epaper.ui.carouselContentDescriptionTextColor
import sg.com.selsadex.platform.android.epaper.ui.carouselContentTitleTextColor
import sg.com.selsadex.platform.android.epaper.ui.theme.EPaperTheme
import sg.com.selsadex.platform.android.epaper.ui.theme.onboarding.OnboardingDefaults
import sg.com.selsadex.platform.android.epaper.ui.theme.onboarding.OnboardingTextStyles

@Composable
fun EPaperOnboardingCarouselContent(
    title: String,
    description: String,
    @RawRes lottieRawRes: Int,
    modifier: Modifier = Modifier,
    textStyles: OnboardingTextStyles = OnboardingDefaults.textStyles(),
    colors: EPaperOnboardingScreenColors = EPaperOnboardingScreenColors(),
) {
    // The composition is parsed from the raw resource and may be null until loading finishes, so
    // LottieAnimation draws nothing at first.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(lottieRawRes),
    )

    // Both child columns use weight(1f), so they share the leftover height evenly: a 600dp-tall
    // column gives each half 300dp.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Int.MAX_VALUE iterations loops the animation continuously, and ContentScale.Fit
            // keeps its aspect ratio within the full height of the top half.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.CenterHorizontally),
                iterations = Int.MAX_VALUE,
                contentScale = ContentScale.Fit,
            )
        }

        // The 30dp top padding is inside this half's weighted share, so it pushes the text down
        // without changing the split between the halves.
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(top = 30.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Only the colour is overridden; font, size and other settings come from
            // carouselTitleTextStyle.
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                style = textStyles.carouselTitleTextStyle.copy(
                    color = EPaperTheme.colors.carouselContentTitleTextColor(colors),
                ),
                overflow = TextOverflow.Ellipsis,
            )

            // minLines = 2 reserves two lines of height even for a one-line description, so the
            // centred block keeps the same height across pages.
            Text(
                text = description,
                modifier = Modifier
                    .padding(start = 24.dp, top = 20.dp, end = 24.dp),
                style = textStyles.carouselDescriptionTextStyle.copy(
                    color = EPaperTheme.colors.carouselContentDescriptionTextColor(colors),
                ),
                overflow = TextOverflow.Ellipsis,
                minLines = 2,
            )
        }
    }
}

@MainDevicesPreviews
@Composable
fun EPaperOnboardingCarouselContentPreview() {
    // The wrapper is required because the carousel content reads EPaperTheme.colors to resolve its
    // text colours.
    EPaperTheme {
        EPaperOnboardingCarouselContent(
            title = "Never miss news during travel",
            description = "Download articles for up to three days in advance",
            lottieRawRes = R.raw.onboarding_bus,
        )
    }
}
