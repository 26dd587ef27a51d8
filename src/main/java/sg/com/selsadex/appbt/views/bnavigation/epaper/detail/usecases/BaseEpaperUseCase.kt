/*
 * Supplies default share logos and date formatting for the epaper use case. Both date methods
 * delegate to the same DateUtils parser, and the publication code is ignored, so every publication
 * gets the same drawables unless a subclass overrides them.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.DateUtils

abstract class BaseEpaperUseCase: EpaperUseCase {
    override fun getShareLogo(publicationCode: String?): Int {
        return R.drawable.ic_epaper_share_logo
    }

    override fun getSecondaryImage(publicationCode: String?): Int {
        return R.drawable.ic_epaper_share_social
    }

    override fun getEpaperShareDate(date: String): String {
        return DateUtils.parseMainCoverDate(date)
    }

    /**
     * Same result as getEpaperShareDate here; overriding one does not change the other.
     */
    override fun getMainCoverDate(date: String): String {
        return DateUtils.parseMainCoverDate(date)
    }
}
