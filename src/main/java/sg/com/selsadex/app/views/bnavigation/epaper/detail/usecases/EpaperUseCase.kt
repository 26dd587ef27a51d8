/*
 * Contract for share images chosen by publication code and for date formatting on the epaper
 * detail screen.
 */
package sg.com.selsadex.app.views.bnavigation.epaper.detail.usecases

interface EpaperUseCase {
    fun getShareLogo(publicationCode: String?): Int
    fun getSecondaryImage(publicationCode: String? = null): Int
    fun getMainCoverDate(date: String): String
    fun getEpaperShareDate(date: String): String
}
