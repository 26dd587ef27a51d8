/*
 * Builds a LearnMoreConfig from fixed values: lorem ipsum text, the line "Learn more about linking
 * your purchases", one titled section and the theme's primary colour.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import sg.com.selsadex.platform.android.commonutil.stringmanipulation.loremIpsum
import sg.com.selsadex.platform.android.iaplinker.config.LearnMoreConfig
import sg.com.selsadex.platform.android.iaplinker.config.LearnMoreSectionConfig

internal class LearnMoreConfigProvider {

    /**
     * Composable because the last argument reads MaterialTheme.colorScheme. Each call builds a new
     * config object.
     */
    @Composable
    fun createLearnMoreConfig(): LearnMoreConfig {
        return LearnMoreConfig(
            AnnotatedString(loremIpsum()),
            AnnotatedString("Learn more about linking your purchases"),
            listOf(
                LearnMoreSectionConfig(
                    AnnotatedString("Dummy title"),
                    AnnotatedString("Dummy content"),
                ),
            ),
            MaterialTheme.colorScheme.primary,
        )
    }

}
