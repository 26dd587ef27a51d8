/*
 * Contract for per-publication share logos and for formatting epaper dates for sharing and covers.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail.usecases

interface EpaperUseCase {
    fun getShareLogo(publicationCode: String?): Int

    fun getSecondaryImage(publicationCode: String? = null): Int
    fun getEpaperShareDate(date: String): String

    fun getMainCoverDate(date: String): String
}
