/*
 * Hands a BannerAdsView to the implementer through its single onDestroyBanner callback.
 */
package sg.com.selsadex.app.domains.listeners

import sg.com.selsadex.moduleads.BannerAdsView

interface OnAdsListener {
    fun onDestroyBanner(adsBanner: BannerAdsView)
}
