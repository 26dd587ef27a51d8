/*
 * Renders a settings section header from a SettingItem as a full-width column on the primary
 * background, with the title in a medium-weight emphasized style and an optional secondary-colored
 * subtitle below it. The preview composable wraps it in AppTheme with a sample header item so it
 * can be checked across screen sizes.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.domains.enums.SettingsType
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.notoSansSCMedium

/**
 * Previews over the standard screen-size set; the sample item is wrapped in remember so it is not
 * rebuilt on each recomposition.
 */
@PreviewScreenSizes
@Composable
fun PreviewSettingHeaderItem() {
    @Suppress("All")
    AppTheme {
        SettingHeaderItem(
            remember {
                SettingItem(
                    title = "About Zaobao",
                    itemType = SettingsType.HEADER,
                    resourceId = R.drawable.ic_action_appearance,
                    subTitle = "Zaobao is a multimedia news outlet that provides the latest updates on news around the world."
                )
            }
        )
    }
}

/**
 * The caller's modifier is applied first, so whatever it sets comes before the width, background
 * and padding added here.
 */
@Composable
fun SettingHeaderItem(data: SettingItem, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.zaobao.backgroundPrimary)
            .padding(20.dp, 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = data.title,
            fontFamily = notoSansSCMedium,
            modifier = Modifier.fillMaxWidth(),
            style = AppTheme.typography.subHeader2.copy(
                color = AppTheme.colors.zaobao.textEmphasis
            )
        )

        // An empty or whitespace-only subtitle is skipped entirely, so no 8.dp gap is left under
        // the title.
        if (data.subTitle.isNotBlank()) {
            Text(
                text = data.subTitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp),
                style = AppTheme.typography.body2.copy(
                    color = AppTheme.colors.zaobao.textSecondary
                )
            )
        }
    }
}
