/*
 * Declares one suspending check for whether downloaded e-papers should be shown.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces

interface SettingsDownloadedUseCase {
    suspend fun shouldShowDownloaded(): Boolean
}
