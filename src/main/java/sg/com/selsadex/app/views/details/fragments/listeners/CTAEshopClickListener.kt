/*
 * Ad call-to-action handler that passes the click back to the native ad itself for the named
 * asset.
 */
package sg.com.selsadex.app.views.details.fragments.listeners

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import sg.com.selsadex.moduleads.interfaces.CTAAdsClickListener

class CTAEshopClickListener : CTAAdsClickListener {

    override fun onAdsClick(nativeCustomFormatAd: NativeCustomFormatAd, clickedItem: String) {
        // An empty asset name is ignored, so performClick is never called with it.
        if (clickedItem.isNotEmpty()) {
            nativeCustomFormatAd.performClick(clickedItem)
        }
    }
}
