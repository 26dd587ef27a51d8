package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.pdfradaee

import android.content.Context
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider.Companion.PDF_RADAEE_INFO
import sg.com.selsadex.appbt.model.PdfRadaeeInfoConfig
import sg.com.selsadex.appbt.utils.isNetworkAvailable
import timber.log.Timber

/**
 * Retrieve the Radaee PDF licence info through Firebase Realtime Database: the provider's memory
 * first, then the database's local copy, then (with Internet connection) its server. Null when
 * none holds it; SetupPdfRadaeeUseCase then uses the built-in licence.
 */
class GetPdfRadaeeInfoUseCase(
    val context: Context,
    val realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider
) {
    suspend fun execute(): PdfRadaeeInfoConfig? {
        Timber.d("1. Realtime from Provider")
        realtimeRemoteConfigProvider.getObject(PDF_RADAEE_INFO, PdfRadaeeInfoConfig::class.java)
            ?.let { return it }

        Timber.d("2. Local cache of Firebase Realtime DB")
        realtimeRemoteConfigProvider.getObjectOnLocal(PDF_RADAEE_INFO, PdfRadaeeInfoConfig::class.java)
            ?.let { return it }

        if (!context.isNetworkAvailable()) return null
        Timber.d("3. Server of Firebase Realtime DB")
        return realtimeRemoteConfigProvider.getObjectOnServerThenLocal(PDF_RADAEE_INFO, PdfRadaeeInfoConfig::class.java)
    }
}
