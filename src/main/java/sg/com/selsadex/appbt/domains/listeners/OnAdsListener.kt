/*
 * Callback that hands the implementer the BannerAdsView a banner-destroy event concerns.
 */
package sg.com.selsadex.appbt.domains.listeners

import sg.com.selsadex.moduleads.BannerAdsView

interface OnAdsListener {
    fun onDestroyBanner(adsBanner: BannerAdsView)
}
