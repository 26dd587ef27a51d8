/*
 * Overrides the share and cover hooks of BaseEpaperUseCase: both date methods format through
 * ZBDateUtil.parseDateToChineseDate, and the two image methods map the publication codes "zb" and
 * "sm" to drawables, passing any other code, including null, to the base class.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import sg.com.selsadex.app.R
import sg.com.selsadex.appbt.utils.ZBDateUtil

class EpaperUseCaseImpl : BaseEpaperUseCase() {
    override fun getEpaperShareDate(date: String): String {
        return ZBDateUtil.parseDateToChineseDate(date)
    }

    /**
     * For "sm" this returns 0 instead of a drawable id, and the base class result is not used.
     */
    override fun getSecondaryImage(publicationCode: String?): Int {
        return when (publicationCode) {
            "zb" -> R.drawable.ic_epaper_share_social
            "sm" -> 0
            else -> super.getSecondaryImage(publicationCode)
        }
    }

    override fun getShareLogo(publicationCode: String?): Int {
        return when (publicationCode) {
            "zb" -> R.drawable.ic_epaper_share_logo_zb
            "sm" -> R.drawable.ic_epaper_share_logo_sm
            else -> super.getShareLogo(publicationCode)
        }
    }

    override fun getMainCoverDate(date: String): String {
        return ZBDateUtil.parseDateToChineseDate(date)
    }
}
