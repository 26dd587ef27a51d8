/*
 * Declares read and write access for the main and ShinMin e-paper auto-download toggles, each a
 * boolean.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces

interface SettingsAutoDownloadUseCase {
    fun isShinMinEPaperAutoDownloadEnabled(): Boolean
    fun enableEPaperAutoDownload(enabled: Boolean)
    fun enableShinMinEPaperAutoDownload(enabled: Boolean)
    fun isEPaperAutoDownloadEnabled(): Boolean
}
