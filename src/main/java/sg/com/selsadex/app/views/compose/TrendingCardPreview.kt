package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlin.text.a
import sg.com.selsadex.theme.AppTheme

/**
 * Five cards at positions 0 to 4 cover the DEFAULT, VIDEO, PODCAST and INTERACTIVE item types and
 * several sinceTime formats.
 */
@Preview
@Composable
fun TrendingCardPreview() {
    Column(
        modifier = Modifier
            .background(a(AppTheme))
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TrendingCard(
            position = 0,
            title = "淡滨尼组屋窗沿摆盆栽 公众大呼“危险”",
            cardName = "新加坡",
            sinceTime = "5 分钟前",
            thumbUrl = "https://example.com/image",
            itemType = ComposeItemType.DEFAULT,
        )
        // The repeated title and empty thumbUrl preview a long, multi-line title on a card with no
        // image URL.
        TrendingCard(
            position = 1,
            title = "锺镇涛19岁女儿锺懿出道了 张学友率豪华团助威 锺镇涛19岁女儿锺懿出道了 张学友率豪华团助威 锺镇涛19岁女儿锺懿出道了 张学友率豪华团助威",
            cardName = "新加坡",
            sinceTime = "3 小时前",
            thumbUrl = "",
            itemType = ComposeItemType.VIDEO
        )
        TrendingCard(
            position = 2,
            title = "上百只“猴子大军”过桥 公众纷围观拍照 上百只“猴子大军”过桥 公众纷围观拍照",
            cardName = "娱乐",
            sinceTime = "11月3日 09:30",
            thumbUrl = "https://example.com/image",
            itemType = ComposeItemType.PODCAST
        )
        TrendingCard(
            position = 3,
            title = "一单位住21租客 四房式变“猪仔屋”",
            cardName = "娱乐",
            sinceTime = "2月2日 23:59",
            thumbUrl = "https://example.com/image",
            itemType = ComposeItemType.INTERACTIVE
        )
        // This second VIDEO card pairs a short title with the longest sinceTime, which includes a
        // year.
        TrendingCard(
            position = 4,
            title = "有家长不满 长者在图书馆“霸位”睡觉",
            cardName = "娱乐",
            sinceTime = "2023年 8月8日 08:01",
            thumbUrl = "https://example.com/image",
            itemType = ComposeItemType.VIDEO
        )
    }
}
