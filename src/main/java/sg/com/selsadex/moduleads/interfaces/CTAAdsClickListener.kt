/*
 * Adds a click hook for custom-format native ads; clickedItem defaults to an empty string.
 */
package sg.com.selsadex.moduleads.interfaces

import com.google.android.gms.ads.nativead.NativeCustomFormatAd

interface CTAAdsClickListener : BaseListener<Any> {
    fun onAdsClick(nativeCustomFormatAd: NativeCustomFormatAd, clickedItem: String = "")
}
