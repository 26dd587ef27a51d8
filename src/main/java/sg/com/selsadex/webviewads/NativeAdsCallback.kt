/*
 * Contract the host implements to render ads: loadAd receives the container to fill, a height
 * LiveData the caller observes, and the listener it waits on.
 */
package sg.com.selsadex.webviewads

import android.widget.RelativeLayout
import androidx.lifecycle.MutableLiveData
import sg.com.selsadex.webviewads.model.ArticleDetailAdItem

interface NativeAdsCallback {
    fun destroyAd(elementId: String)
    fun loadAd(adItem: ArticleDetailAdItem,
               adContainer: RelativeLayout,
               heightLiveData: MutableLiveData<Int>,
               adsLoadedListener: AdsLoadedListener)
}
