/*
 * Draws a tappable badge with a coin count inside a rounded pill and a coin icon on the pill's
 * left edge. Both sit in one Box that forwards taps to onClick.
 */
package sg.com.selsadex.app.widgets.setting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.screen.PhonePreviews
import sg.com.selsadex.theme.AppTheme

/**
 * Wraps the badge in AppTheme so the theme colours and typography it reads are available in the
 * preview.
 */
@PhonePreviews
@Composable
internal fun PreviewSettingGamificationCoin() {
    AppTheme {
        Box(
            modifier = Modifier
                .padding(12.dp)
        ) {
            SettingGamificationCoin(
                coin = 99810365
            )
        }
    }
}

@Composable
fun SettingGamificationCoin(
    modifier: Modifier = Modifier,
    coin: Int = 0,
    onClick: () -> Unit = {}
) {
    // The clickable modifier covers the whole Box, so a tap on either the icon or the pill calls
    // onClick.
    Box(
        modifier = modifier.clickable { onClick() },
        contentAlignment = Alignment.TopStart
    ) {
        // The padding before clip and background leaves a 10dp unpainted gap at the start. The
        // 14dp inner start padding keeps the formatted count clear of the icon.
        Text(
            modifier = Modifier
                    .height(20.dp)
                    .padding(start = 10.dp)
                    .align(Alignment.CenterEnd).clip(RoundedCornerShape(10.dp))
                .background(color = AppTheme.colors.zaobao.backgroundHighlight)
                .padding(start = 14.dp, end = 10.dp),
            text = stringResource(id = R.string.setting_page_coin, coin),
            style = AppTheme.typography.label4.copy(
                color = AppTheme.colors.zaobao.textHighlight
            )
        )
        // Declared after the Text, so it draws on top of the pill's left end.
        Image(
            modifier = Modifier
                .align(Alignment.CenterStart),
            painter = painterResource(id = R.drawable.ic_gamification_coin),
            contentDescription = "积分"
        )
    }
}
