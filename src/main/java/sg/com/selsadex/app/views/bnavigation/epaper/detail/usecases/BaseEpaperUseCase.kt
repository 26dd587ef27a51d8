/*
 * Base EpaperUseCase supplying the share logo, secondary image and date formatting used when
 * sharing. Both images ignore the publication code and return fixed drawables. Both date methods
 * convert a YearMonthDay string to the EPaperMainCover pattern, so cover and share dates read
 * alike.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

import androidx.compose.runtime.internal.StabilityInferred
import sg.com.selsadex.app.R
import sg.com.selsadex.platform.android.commonutil.datetime.FormatPattern
import sg.com.selsadex.platform.android.commonutil.datetime.reformatDate

@StabilityInferred(parameters = 1)
abstract class BaseEpaperUseCase : EpaperUseCase {

    override fun getShareLogo(publicationCode: String?): Int {
        return R.drawable.ic_epaper_share_logo
    }

    override fun getSecondaryImage(publicationCode: String?): Int {
        return R.drawable.ic_epaper_share_social
    }

    override fun getMainCoverDate(date: String): String {
        // 2023-03-07
        return date.reformatDate(FormatPattern.YearMonthDay, FormatPattern.EPaperMainCover)
    }

    override fun getEpaperShareDate(date: String): String {
        // 2023-03-07
        return date.reformatDate(FormatPattern.YearMonthDay, FormatPattern.EPaperMainCover)
    }

}
