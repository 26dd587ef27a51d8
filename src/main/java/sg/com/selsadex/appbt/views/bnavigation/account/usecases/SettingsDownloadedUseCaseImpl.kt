/*
 * Decides whether the downloaded e-papers entry should appear, based on how many PDFs
 * DownloadedPdfRepo holds.
 */
package sg.com.selsadex.appbt.views.bnavigation.account.usecases

import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsDownloadedUseCase
import sg.com.selsadex.app.views.bnavigation.epaper.downloaded.repo.DownloadedPdfRepo

class SettingsDownloadedUseCaseImpl(private val downloadedPdfRepo: DownloadedPdfRepo) : SettingsDownloadedUseCase {
    override suspend fun shouldShowDownloaded(): Boolean {
        return try {
            downloadedPdfRepo.pdfCount() != 0
        } catch (_: Exception) {
            // Any exception while counting is swallowed, so a failing repo reads the same as zero
            // PDFs.
            false
        }
    }
}
