/*
 * Decides whether the downloaded section should appear, based on whether PaperBoy reports any
 * downloaded issues.
 */
package sg.com.selsadex.app.views.bnavigation.account.usecases

import org.koin.core.component.KoinComponent
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsDownloadedUseCase
import sg.com.selsadex.platform.android.epaper.PaperBoy

class SettingsDownloadedUseCaseImpl(
    private val paperBoy: PaperBoy
): SettingsDownloadedUseCase, KoinComponent {

    override suspend fun shouldShowDownloaded(): Boolean {
        // Any exception from the lookup counts as having no issues, so a failure hides the section
        // instead of propagating.
        val issue = try {
            paperBoy.getDownloadedIssues()
        } catch (exception: Exception) {
            null
        }
        return issue != null && issue.isNotEmpty()
    }
}
