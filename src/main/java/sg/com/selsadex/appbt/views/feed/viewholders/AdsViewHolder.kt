/*
 * Shows a banner ad in a feed item. It builds the banner through the base holder's setup and swaps
 * in only the ads listener. On load, that listener makes layout visible and moves the loaded ad
 * view into the inherited adsLayout.
 */
package sg.com.selsadex.appbt.views.feed.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.google.android.gms.ads.admanager.AdManagerAdView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.listeners.OnAdsListener
import sg.com.selsadex.moduleads.BannerAdsView
import sg.com.selsadex.platformdata.models.cards.CardData

class AdsViewHolder(
    view: View,
    page: String,
    onAdsListener: OnAdsListener? = null
) : BaseAdsViewHolder(view, page, onAdsListener) {

    private val layout: LinearLayout = view.findViewById(R.id.layout)

    override fun createBannerAdsView(cardData: CardData): BannerAdsView {
        return super.createBannerAdsView(cardData).apply {
            setOnAdsListener(object : sg.com.selsadex.moduleads.interfaces.OnAdsListener {

                override fun onAdLoaded(adsView: AdManagerAdView) {
                    this@AdsViewHolder.layout.isVisible = true
                    // Detach the ad view from any previous parent before moving it into this holder
                    adsView.parent?.apply {
                        (this as ViewGroup).removeView(adsView)
                    }
                    // A view that still has a parent cannot be added to another ViewGroup, so this
                    // add depends on the detach just above.
                    adsLayout.addView(adsView)
                }

                // A failed load does nothing, so layout keeps whatever visibility it already had.
                override fun onAdFailedToLoad(error: Int) {
                }
            })
        }
    }
}
