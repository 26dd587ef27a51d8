package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.pdfradaee

import android.app.Application
import com.radaee.pdf.Global
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.appbt.model.PdfRadaeeInfoConfig
import timber.log.Timber

/**
 * Initialise the Radaee PDF library with the given licence, or the built-in one when none is given.
 */
class SetupPdfRadaeeUseCase(private val application: Application) {

    fun execute(config: PdfRadaeeInfoConfig?) {
        val company = config?.company?.takeIf { it.isNotBlank() } ?: ProductConfig.radaeeCompany
        val email = config?.email?.takeIf { it.isNotBlank() } ?: ProductConfig.radaeeEmail
        val licenseKey = config?.licenseKey?.takeIf { it.isNotBlank() } ?: ProductConfig.radaeeLicenseKey
        if (!Global.Init(application, PREMIUM_LICENSE, company, email, licenseKey)) {
            Timber.w("Radaee PDF licence was not accepted")
        }
    }

    private companion object {
        const val PREMIUM_LICENSE = 2
    }
}
