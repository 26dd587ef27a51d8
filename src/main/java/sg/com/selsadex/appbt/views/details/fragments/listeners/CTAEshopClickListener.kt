/*
 * Forwards a native custom-format ad click to the ad itself, using the clicked asset name.
 */
package sg.com.selsadex.appbt.views.details.fragments.listeners

import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import sg.com.selsadex.moduleads.interfaces.CTAAdsClickListener

class CTAEshopClickListener : CTAAdsClickListener {
    override fun onAdsClick(nativeCustomTemplateAd: NativeCustomFormatAd, clickedItem: String) {
        // An empty asset name means no click is reported to the ad.
        if (clickedItem.isNotEmpty()) {
            nativeCustomTemplateAd.performClick(clickedItem)
        }
    }
}
