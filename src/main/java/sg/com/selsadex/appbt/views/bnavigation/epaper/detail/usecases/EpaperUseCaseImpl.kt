/*
 * Chooses share logos by publication code and formats both dates with ZBDateUtil's Chinese date
 * parser instead of the base DateUtils parser.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.utils.ZBDateUtil

class EpaperUseCaseImpl : BaseEpaperUseCase() {
    override fun getShareLogo(publicationCode: String?): Int {
        return when (publicationCode) {
            "zb" -> R.drawable.ic_epaper_share_logo_zb
            "sm" -> R.drawable.ic_epaper_share_logo_sm
            else -> super.getShareLogo(publicationCode)
        }
    }

    override fun getSecondaryImage(publicationCode: String?): Int {
        // For "sm" it returns 0 rather than a drawable id, so callers get no image. Null and
        // unknown codes use the base image.
        return when (publicationCode) {
            "zb" -> R.drawable.ic_epaper_share_social
            "sm" -> 0 // no secondary image
            else -> super.getSecondaryImage(publicationCode)
        }
    }

    override fun getEpaperShareDate(date: String): String {
        return ZBDateUtil.parseDateToChineseDate(date)
    }

    override fun getMainCoverDate(date: String): String {
        return ZBDateUtil.parseDateToChineseDate(date)
    }
}
