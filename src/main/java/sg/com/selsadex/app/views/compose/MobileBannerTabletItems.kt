/*
 * Lazy-list item content for tablet banners. Each call passes the item index, the banner at that
 * index and both callbacks on to MobileBannerTabletItem.
 */
package sg.com.selsadex.app.views.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import sg.com.selsadex.app.views.compose.data.ZbHomePageBannerData

class MobileBannerTabletItems(
    private val banners: List<ZbHomePageBannerData>,
    private val onBannerClick: (Int, ZbHomePageBannerData) -> Unit,
    private val onBannerAction: (Int, ZbHomePageBannerData) -> Unit,
) : @Composable (LazyItemScope.(Int) -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        MobileBannerTabletItem(
            pageIndex = index,
            data = banners[index],
            onBannerClick = onBannerClick,
            onBannerAction = onBannerAction
        )
    }
}
