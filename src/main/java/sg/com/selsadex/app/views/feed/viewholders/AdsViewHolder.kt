/*
 * Ad row of the feed. The base class builds the banner view, and this subclass adds a load
 * listener that shows the row's container and moves the loaded ad into the base class's adsLayout.
 */
package sg.com.selsadex.app.views.feed.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.koin.core.component.KoinComponent
import sg.com.selsadex.android.card.R
import sg.com.selsadex.appbt.domains.listeners.OnAdsListener
import sg.com.selsadex.moduleads.BannerAdsView
import sg.com.selsadex.platformdata.models.cards.CardData
import sg.com.selsadex.appbt.views.feed.viewholders.BaseAdsViewHolder

class AdsViewHolder(view: View, page: String, onAdsListener: OnAdsListener? = null) :
    BaseAdsViewHolder(view, page, onAdsListener), KoinComponent {

    val adsContainer: LinearLayout = view.findViewById(R.id.layout)

    override fun createBannerAdsView(cardData: CardData): BannerAdsView {
        return super.createBannerAdsView(cardData).apply {

            setOnAdsListener(object : sg.com.selsadex.moduleads.interfaces.OnAdsListener {
                override fun onAdLoaded(result: AdManagerAdView) {
                    adsContainer.visibility = View.VISIBLE
                    (result.parent as ViewGroup?)?.removeView(result)
                    this@AdsViewHolder.adsLayout.addView(result)
                }

                override fun onAdFailedToLoad(errorCode: Int) {

                }
            })
        }
    }
}
