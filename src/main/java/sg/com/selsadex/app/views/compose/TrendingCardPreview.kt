package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import sg.com.selsadex.theme.AppTheme

/**
 * Five cards at ranks 0 to 4 cover the DEFAULT, VIDEO, PODCAST and INTERACTIVE item types and
 * several datetimeLabel formats.
 */
@Preview
@Composable
fun TrendingCardPreview() {
    Column(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TrendingCard(
            rank = 0,
            title = "淡滨尼组屋窗沿摆盆栽 公众大呼“危险”",
            sectionName = "新加坡",
            datetimeLabel = "5 分钟前",
            imageUrl = "https://example.com/image",
            itemType = ComposeItemType.DEFAULT,
        )
        // The repeated title and empty imageUrl preview a long, multi-line title on a card with no
        // image URL.
        TrendingCard(
            rank = 1,
            title = "锺镇涛19岁女儿锺懿出道了 张学友率豪华团助威 锺镇涛19岁女儿锺懿出道了 张学友率豪华团助威 锺镇涛19岁女儿锺懿出道了 张学友率豪华团助威",
            sectionName = "新加坡",
            datetimeLabel = "3 小时前",
            imageUrl = "",
            itemType = ComposeItemType.VIDEO
        )
        TrendingCard(
            rank = 2,
            title = "上百只“猴子大军”过桥 公众纷围观拍照 上百只“猴子大军”过桥 公众纷围观拍照",
            sectionName = "娱乐",
            datetimeLabel = "11月3日 09:30",
            imageUrl = "https://example.com/image",
            itemType = ComposeItemType.PODCAST
        )
        TrendingCard(
            rank = 3,
            title = "一单位住21租客 四房式变“猪仔屋”",
            sectionName = "娱乐",
            datetimeLabel = "2月2日 23:59",
            imageUrl = "https://example.com/image",
            itemType = ComposeItemType.INTERACTIVE
        )
        // This second VIDEO card pairs a short title with the longest datetimeLabel, which includes a
        // year.
        TrendingCard(
            rank = 4,
            title = "有家长不满 长者在图书馆“霸位”睡觉",
            sectionName = "娱乐",
            datetimeLabel = "2023年 8月8日 08:01",
            imageUrl = "https://example.com/image",
            itemType = ComposeItemType.VIDEO
        )
    }
}
