/*
 * Draws one tappable settings entry from a SettingItem: its title, message and optional subtitle
 * sit in a single row, with a themed gap and a section divider below. All spacing comes from
 * AppTheme dimensions and the whole padded block calls onClick when tapped. A phone preview
 * renders the entry with every text filled in.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

@Composable
fun SettingItemWithText(data: SettingItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The dimensions are read once here so the outer padding and each text's side padding share
    // the same theme values.
    val settingParentSideText = AppTheme.dimens.settingParentSideText
    val settingTopBottomText = AppTheme.dimens.settingTopBottomText
    val settingSideText = AppTheme.dimens.settingSideText

    // Padding comes before clickable in the chain, so the tap area and its ripple cover only the
    // space inside the padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = settingParentSideText,
                top = settingTopBottomText,
                end = settingParentSideText,
                bottom = settingTopBottomText
            )
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top, // Aligns content to the top
        horizontalAlignment = Alignment.Start // Aligns content to the start (left side in LTR)
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top // Aligns items to the top of the row
        ) {
            Text(
                text = data.title,
                modifier = Modifier.padding(
                    start = settingSideText,
                    end = settingSideText
                ),
                color = colorResource(R.color.settings_title),
                style = MaterialTheme.typography.bodyLarge
            )
            // The message uses titleMedium while the title uses bodyLarge, so the message can
            // render larger than the title.
            Text(
                text = data.message,
                modifier = Modifier.padding(
                    start = settingSideText,
                    end = settingSideText
                ),
                color = colorResource(R.color.settings_title),
                style = MaterialTheme.typography.titleMedium
            )
            // An empty subtitle drops this third text entirely instead of leaving padded blank
            // space; its colour comes from AppTheme, not a colour resource.
            if (data.subTitle.isNotEmpty()) {
                Text(
                    text = data.subTitle,
                    modifier = Modifier.padding(
                        start = settingSideText,
                        end = settingSideText
                    ),
                    color = AppTheme.colors.settingsText,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
        // The divider sits inside the padded column, so it is inset by the same side padding as
        // the row.
        Spacer(modifier = Modifier.height(AppTheme.dimens.dimen12))
        SettingSectionDivider()
    }
}

/**
 * The subtitle is non-empty here so the preview shows all three texts; the click handler does
 * nothing.
 */
@PhonePreviews
@Composable
fun PreviewSettingItemWithText() {
    SettingItemWithText(
        SettingItem(
            title = "Title",
            subTitle = "SubTitle",
            message = "Message",
        ),
        onClick = {},
    )
}
