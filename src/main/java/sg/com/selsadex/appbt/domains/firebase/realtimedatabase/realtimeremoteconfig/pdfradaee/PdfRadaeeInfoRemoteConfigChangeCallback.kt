package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.pdfradaee

import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigChangeCallback
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig.RealtimeRemoteConfigProvider.Companion.PDF_RADAEE_INFO
import sg.com.selsadex.appbt.model.PdfRadaeeInfoConfig

/**
 * When the Radaee info of [RealtimeRemoteConfigProvider] changes, initialise Radaee again with it.
 */
class PdfRadaeeInfoRemoteConfigChangeCallback(
    private val setupPdfRadaeeUseCase: SetupPdfRadaeeUseCase
) : RealtimeRemoteConfigChangeCallback {

    override fun onConfigChange(realtimeRemoteConfigProvider: RealtimeRemoteConfigProvider, key: String) {
        if (key == PDF_RADAEE_INFO) {
            realtimeRemoteConfigProvider.getObject(key, PdfRadaeeInfoConfig::class.java)?.let {
                setupPdfRadaeeUseCase.execute(it)
            }
        }
    }
}
