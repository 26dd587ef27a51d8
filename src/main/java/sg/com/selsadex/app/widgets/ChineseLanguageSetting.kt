package sg.com.selsadex.app.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.domains.enums.ChineseLanguageOption
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.utils.LocaleManager
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme
import sg.com.selsadex.theme.notoSansSCMedium
import sg.com.selsadex.theme.notoSansSCRegular

/**
 * A composable UI element to select between Chinese languages which are Simplified and Traditional
 *
 * This composable uses ChainStyle.Packed to center the Text components
 *
 * @param item Model which contains language information
 * @param onLanguageOptionChanged A callback function that sets the Chinese Language selection
 * @param modifier Modifier for styling and layout customization
 *
 */
@Composable
fun ChineseLanguageSettings(
    item: SettingItem,
    onLanguageOptionChanged: (ChineseLanguageOption) -> Unit,
    modifier: Modifier = Modifier
) {

    // Both options start in the unselected style; exactly one of them is replaced below, so the
    // two can never be highlighted at once.
    var traditionalChineseTextStyle = AppTheme.typography.body2.copy(
        color = AppTheme.colors.zaobao.textPrimary,
        fontWeight = FontWeight.Normal,
        fontFamily = notoSansSCRegular
    )
    var simplifiedChineseTextStyle = AppTheme.typography.body2.copy(
        color = AppTheme.colors.zaobao.textPrimary,
        fontWeight = FontWeight.Normal,
        fontFamily = notoSansSCRegular
    )


    // Determine text styles based on current language
    if (LocaleManager.isChineseTraditionalLocale(item.locale)) {
        // Any locale not matched as Traditional falls to the else branch, so Simplified is the
        // highlighted default.
        traditionalChineseTextStyle = AppTheme.typography.subHeader2.copy(
            color = AppTheme.colors.zaobao.textBrandPrimary,
            fontWeight = FontWeight.Medium,
            fontFamily = notoSansSCMedium
        )
    } else
        simplifiedChineseTextStyle = AppTheme.typography.subHeader2.copy(
            color = AppTheme.colors.zaobao.textBrandPrimary,
            fontWeight = FontWeight.Medium,
            fontFamily = notoSansSCMedium
        )

    // Padding sits before clickable on each Text, so the 20-unit side padding is laid out but does
    // not take taps.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = AppTheme.dimens.dimen16, bottom = AppTheme.dimens.dimen16)
            .testTag("SETTING_ITEM_CHINESE_LANGUAGE_VIEW")
    ) {
        // Create references for the Simplified Chinese and Traditional Chinese texts
        val (simplifiedChineseRef, traditionalChineseRef) = createRefs()

        // Add padding to the first Text composable so it doesn't stick to the right edge of the screen
        Text(
            text = stringResource(id = R.string.chinese_simplified),
            style = simplifiedChineseTextStyle,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.dimen20,
                    end = AppTheme.dimens.dimen20
                )
                .constrainAs(simplifiedChineseRef) {
                    // Each Text links to the other's edge; these mutual links are what let the
                    // chain below treat the pair as one group.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(traditionalChineseRef.start)
                }
                .clickable(onClick = {
                    onLanguageOptionChanged(ChineseLanguageOption.SIMPLIFIED_CHINESE)
                })
                .testTag("SETTING_ITEM_SIMPLIFIED_CHINESE_TEXT")
        )

        // Add padding to the second Text composable so it doesn't stick to the left edge of the screen
        Text(
            text = stringResource(id = R.string.chinese_traditional),
            style = traditionalChineseTextStyle,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(
                    start = AppTheme.dimens.dimen20,
                    end = AppTheme.dimens.dimen20
                )
                .constrainAs(traditionalChineseRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(simplifiedChineseRef.end)
                }
                .clickable(onClick = {
                    onLanguageOptionChanged(ChineseLanguageOption.TRADITIONAL_CHINESE)
                })
                .testTag("SETTING_ITEM_TRADITIONAL_CHINESE_TEXT")
        )

        // The packed chain centers the pair as a unit in the parent, so the 20 + 20 padding makes
        // a fixed gap between them rather than spreading them to the edges.
        createHorizontalChain(
            simplifiedChineseRef,
            traditionalChineseRef,
            chainStyle = ChainStyle.Packed
        )
    }
}

@PhonePreviews
@Composable
fun PreviewChineseLanguageSettings() {
    // The preview uses the current locale, so which option shows highlighted depends on the device
    // or tool locale.
    val previewItem = SettingItem(
        title = "Chinese Language",
        locale = LocaleManager.getLocale()
    )

    // The no-op callback means taps in the preview change nothing.
    ChineseLanguageSettings(
        item = previewItem,
        onLanguageOptionChanged = {}
    )
}
