/*
 * Bridges a web page and native ad views stacked in an overlay layout. The page sends JSON ad
 * items to insertAdsContainers, and they load strictly one at a time: loadNextAd pops an item,
 * getAdBinding reuses or inflates the view for its elementId, and loadAd hands the container to
 * nativeAdsCallback. That load's finish callback positions the views and calls onAdsLoadedFinished
 * to pop the next item. bindings, pendingAds and loadGeneration are shared with
 * updateAdsContainers, which starts further loads and moves finished ads by top margin.
 */
package sg.com.selsadex.webviewads

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.MarginLayoutParams
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.squareup.moshi.Moshi
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.webviewads.databinding.AdsBinding
import sg.com.selsadex.webviewads.model.ArticleDetailAdItem

/**
 * Class to add the Javascript interface to the web view.
 */
open class AdsJavascriptInterface(
        private val activity: FragmentActivity,
        private var adsOverlayLayout: LinearLayout?,
        private val webView: WebView,
        private val nativeAdsCallback: NativeAdsCallback): AdsLoadedListener {

    companion object {
        const val NAME_KEY = "Android"
        /**
         * loadAd compares an item's adsType with whichever of these matches the device per
         * R.bool.is_tablet; a match gets the translated overlay layout, any other value the
         * closable one.
         */
        const val DEFAULT_ADS_TYPE = "ads"
        const val TABLET_ADS_TYPE = "ads-tablet"
    }

    /**
     * One binding per elementId, kept in insertion order and reused by later loads and updates;
     * only destroyAds clears it.
     */
    private val bindings = LinkedHashMap<String, AdsBinding>()
    /**
     * Holds an elementId from the start of loadAd until its finish callback; updateAdsContainers
     * reads a non-empty map as a load still in flight.
     */
    private val pendingAds = LinkedHashMap<Any, Any>()
    private val adItemQueue = AdsItemQueue(activity.applicationContext)

    /**
     * The current loadNextAd chain, disposed when a new batch arrives and in destroyAds.
     */
    private var subscription: Disposable? = null

    /**
     * Bumped by insertAdsContainers so loads started before it do not continue the queue.
     */
    @Volatile
    private var loadGeneration = 0

    /**
     * Every height LiveData made by loadAd, kept so destroyAds can detach the observers bound to
     * the activity.
     */
    private val heightLiveDatas = arrayListOf<MutableLiveData<Int>>()

    init {
        adsOverlayLayout?.apply {
            orientation = LinearLayout.VERTICAL
            removeAllViewsInLayout()
        }
    }

    /**
     * Does nothing on an empty queue, which ends the chain. The map step runs on the main thread
     * through subscribeOn, because getAdBinding touches views and the call may come from the
     * WebView's JavaScript thread. webOffset is the root's current top, so a newly inflated view
     * that is not laid out yet reports 0.
     */
    private fun loadNextAd() {
        val item = adItemQueue.removeFromQueue()
        item?.apply {
            var webOffset = 0F
            subscription = Single.just(item)
                    .map {
                        val binding = getAdBinding(it)
                        if (binding != null) {
                            webOffset = binding.root.top.toFloat()
                           loadAd(it, binding, webOffset)
                        }
                        Pair(item.elementId, webOffset)
                    }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { (id, offset) ->
                        startHandTracking(id, offset)
                    }
        }
    }

    private fun getCompatAdsType(): String {
        return if (activity.resources.getBoolean(R.bool.is_tablet))
            TABLET_ADS_TYPE
        else
            DEFAULT_ADS_TYPE
    }

    /**
     * Registers the item as pending and tags the container with it before delegating. In the
     * finish callback, the page is told through onAdsLoadingFinished and the item leaves
     * pendingAds. A height observer then lays out the views, and the queue advances only if
     * loadGeneration still equals the value captured here.
     */
    private fun loadAd(
            item: ArticleDetailAdItem,
            binding: AdsBinding,
            webOffset: Float
    ) {
        val heightLiveData = MutableLiveData<Int>()
        heightLiveDatas.add(heightLiveData)
        // Example: the value 2 is captured here, then insertAdsContainers bumps the field to 3, so
        // this load still lays out its ad but does not pop the new queue.
        val generation = loadGeneration
        binding.adContainer.tag = item
        pendingAds[item.elementId] = binding
        nativeAdsCallback.loadAd(
                item,
                binding.adContainer,
                heightLiveData,
                object : AdsLoadedListener {
                    override fun onAdsLoadedFinished() {
                        val webPosition = "javascript:onAdsLoadingFinished(\"${item.elementId}\")"
                        webView.evaluateJavascript(webPosition, null)
                        pendingAds.remove(item.elementId)
                        when(item.adsType) {
                            getCompatAdsType() -> {
                                // For each height, the overlay shifts down by webOffset and the
                                // container shifts up by webOffset plus its own height plus
                                // webView.top. Example: with 300, 250 and 56, the container's
                                // translationY is -606, and the overlay height takes the new
                                // value.
                                heightLiveData.observe(activity) {
                                    var hostOffset = webView.top.toFloat()
                                    // Requires a non-null overlay whose layout params are
                                    // LinearLayout params.
                                    with (adsOverlayLayout?.layoutParams as LinearLayout.LayoutParams) {
                                        adsOverlayLayout?.translationY = webOffset
                                        val screenHeight = activity.resources.displayMetrics.heightPixels
                                        val expectedHeight = webView.height
                                        val isMoreThanOnePage = expectedHeight > screenHeight
                                        if (isMoreThanOnePage) {
                                            // The script result arrives after the assignment
                                            // further down, so for an index above 1 it overwrites
                                            // that translation without webView.top: with the
                                            // numbers above, -550 instead of -606. The result is a
                                            // JSON string, so its quotes are stripped before
                                            // toInt, and a non-numeric value throws.
                                            webView.evaluateJavascript("javascript:getPageIndex();") { index ->
                                                val pageIndex = index.replace("\"", "").toInt()
                                                if (pageIndex > 1) {
                                                    hostOffset = 0F
                                                    binding.adContainer.translationY =
                                                            -(webOffset + binding.adContainer.height + hostOffset)
                                                }
                                            }
                                        }
                                        val offset = webOffset +
                                                binding.adContainer.height + hostOffset
                                        binding.adContainer.apply {
                                            translationY = -offset
                                        }
                                        height = it
                                        adsOverlayLayout?.layoutParams = this
                                    }
                                }
                            }
                            else -> {
                                // Other types are closable: the button empties the overlay and
                                // this container and hides itself, without calling destroyAd or
                                // touching bindings.
                                binding.adContainerClose.visibility = VISIBLE
                                binding.adContainerClose.setOnClickListener {
                                    adsOverlayLayout?.removeAllViews()
                                    binding.adContainer.removeAllViews()
                                    binding.adContainerClose.visibility = GONE
                                }
                                // The overlay moves down by webView.top. The container moves by
                                // webOffset plus its top minus webView.top, and its top margin is
                                // zeroed so that only the translation places it. Example: 400, 0
                                // and 56 give 344.
                                heightLiveData.observe(activity) {
                                    val hostOffset = webView.top.toFloat()
                                    with (adsOverlayLayout?.layoutParams as LinearLayout.LayoutParams) {
                                        adsOverlayLayout?.apply {
                                            translationY = hostOffset
                                        }
                                        val offset = webOffset +
                                                binding.adContainer.top -
                                                hostOffset
                                        binding.adContainer.apply {
                                            translationY = offset
                                            val margins = binding.adContainer.layoutParams as MarginLayoutParams
                                            margins.topMargin = 0
                                            layoutParams = margins
                                        }
                                        height = it
                                        adsOverlayLayout?.layoutParams = this
                                        adsOverlayLayout?.orientation = LinearLayout.VERTICAL
                                        binding.adContainerClose.apply {
                                            translationY = -100F
                                        }
                                    }
                                }
                            }
                        }

                        val params = binding.presenterModalLabel.layoutParams as LinearLayout.LayoutParams
                        params.apply {
                            gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
                        }
                        binding.presenterModalLabel.layoutParams = params
                        // Continue with the next queued ad unless a newer chain has started
                        if (generation == loadGeneration) {
                            // This reaches the outer onAdsLoadedFinished and so loadNextAd, which
                            // means each queued ad waits for the previous one to finish.
                            this@AdsJavascriptInterface.onAdsLoadedFinished()
                        }
                    }
                }
        )
    }

    /**
     * Both paths return a binding that is attached to the overlay and visible. A known id is
     * re-added if clearExistingAdPositions detached it. A new id is inflated straight into the
     * overlay, which must be non-null, and then recorded.
     */
    private fun getAdBinding(item: ArticleDetailAdItem): AdsBinding? {
        val existingBinding = bindings[item.elementId]
        return if (existingBinding != null) {
            if (existingBinding.root.parent == null) {
                adsOverlayLayout?.addView(existingBinding.root)
            }
            existingBinding.root.visibility = VISIBLE
            existingBinding
        } else {
            val adsBinding = AdsBinding.inflate(
                LayoutInflater.from(activity),
                adsOverlayLayout!!,
                true
            )
            bindings[item.elementId] = adsBinding
            return adsBinding
        }
    }

    private fun startHandTracking(id: String, webOffset: Float) {
        // Sends the page the element id and the offset taken when the load started.
        val webPosition = "javascript:sessionTracking(\"${id}\", ${webOffset})"
        webView.evaluateJavascript(webPosition, null)
    }

    /**
     * Empties the queue first, so a load that finishes later finds nothing to pop. The overlay
     * reference is dropped last, and the ?. calls elsewhere do nothing from then on.
     */
    fun destroyAds() {
        adItemQueue.destroy()
        bindings.forEach { (adId, binding) ->
            binding.adContainer.apply {
                // Walks backwards so removals do not shift indices still to visit; destroyAd runs
                // once per child view.
                for(i in childCount - 1 downTo 0) {
                    getChildAt(i)?.apply {
                        nativeAdsCallback.destroyAd(adId)
                        binding.adContainer.removeView(this)
                    }
                }
            }
        }
        bindings.clear()
        heightLiveDatas.forEach {
            it.removeObservers(activity)
        }
        subscription?.dispose()
        adsOverlayLayout?.removeAllViews()
        adsOverlayLayout = null
    }

    /**
     * Queues the ad items sent by the page and starts loading them one by one.
     */
    @JavascriptInterface
    fun insertAdsContainers(resultArr: Array<String>) {
        // The generation is bumped before the old chain is disposed and a new one started, so a
        // previous-batch load finishing later cannot pop from this batch.
        adItemQueue.addAll(resultArr)
        loadGeneration++
        subscription?.dispose()
        loadNextAd()
    }


    @JavascriptInterface
    fun clearExistingAdPositions() {
        // Interface calls arrive off the main thread, so view changes are posted to it. Views
        // leave the overlay, but their bindings stay hidden for getAdBinding to re-add and show.
        activity.runOnUiThread {
            adsOverlayLayout?.removeAllViews()
            bindings.forEach {
                it.value.root.visibility = INVISIBLE
            }
        }
    }

    /**
     * Runs per item on the main thread through subscribeOn. A known elementId whose container
     * holds a view emits its root and page position, and one with an empty container emits
     * nothing. An unknown id loads at once if its position is within offset plus dfpHeight or
     * nothing is pending; otherwise it is skipped.
     */
    @JavascriptInterface
    fun updateAdsContainers(resultArr: Array<String>) {
        val moshi = Moshi.Builder().build()
        val jsonAdapter = moshi.adapter(ArticleDetailAdItem::class.java)
        var offset = 0F
        // Grows by each newly started ad's measured height. Example: a first new ad measuring 250
        // lets a later unknown ad at position 200 load even while a load is pending.
        var dfpHeight = 0F
        Observable.fromArray(resultArr)
                .flatMapIterable { it.asList() }
                .flatMap { adsJson ->
                    Observable.just(jsonAdapter.fromJson(adsJson)!!)
                            .flatMap { ads ->
                                var pair: Pair<View, Int>? = null
                                Observable.just(bindings.containsKey(ads.elementId)).flatMap { contains ->
                                    if (contains) {
                                        pair = if (bindings[ads.elementId] != null) {
                                            val binding = bindings[ads.elementId]
                                            if (binding!!.adContainer.childCount > 0) {
                                                Pair(binding.root, ads.position.toInt())
                                            } else {
                                                null
                                            }
                                        } else {
                                            null
                                        }
                                    } else {
                                        pair = if (ads.position <= offset + dfpHeight || pendingAds.isEmpty()) {
                                            if (bindings[ads.elementId] != null) {
                                                var binding = bindings[ads.elementId]
                                                if (binding!!.adContainer.childCount > 0) {
                                                    Pair(binding.root, ads.position.toInt())
                                                } else {
                                                    null
                                                }
                                            } else {
                                                // The WebView is re-measured at its current size so
                                                // that measuredHeight is set, and the top is
                                                // position plus offset minus that height. Example:
                                                // 1200, 0 and 800 give 400. This load bypasses
                                                // loadNextAd, yet its callback still advances the
                                                // queue when the generation matches.
                                                val binding = getAdBinding(ads)
                                                webView.measure(
                                                        View.MeasureSpec.makeMeasureSpec(
                                                                webView.width,
                                                                View.MeasureSpec.EXACTLY
                                                        ),
                                                        View.MeasureSpec.makeMeasureSpec(webView.height, View.MeasureSpec.EXACTLY)
                                                )
                                                val top =
                                                        ((ads.position + offset - webView.measuredHeight).toInt())
                                                binding?.apply {
                                                    loadAd(ads, this, top.toFloat())
                                                }
                                                // Measured at the WebView's width with unbounded
                                                // height to learn the new ad view's height before
                                                // layout.
                                                binding?.root?.measure(
                                                        View.MeasureSpec.makeMeasureSpec(webView.width, View.MeasureSpec.EXACTLY),
                                                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                                )
                                                dfpHeight += (binding?.root?.measuredHeight ?: 0)
                                                null
                                            }
                                        } else if (bindings[ads.elementId] != null) {
                                            val binding = bindings[ads.elementId]
                                            if (binding!!.adContainer.childCount > 0) {
                                                Pair(binding.root, ads.position.toInt())
                                            } else {
                                                null
                                            }
                                        } else {
                                            null
                                        }
                                    }
                                    // RxJava does not allow null items, so nothing is emitted without a position update
                                    pair?.let { Observable.just(it) } ?: Observable.empty()
                                }
                            }
                }
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Observer<Pair<View, Int>> {
                    // An exception in any item, such as a string that parses to null, ends the
                    // stream here with no effect, and later items are not processed.
                    override fun onError(e: Throwable) {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(updateItem: Pair<View, Int>) {
                        // The page position becomes the root's top margin inside the overlay.
                        val params = updateItem.first.layoutParams as ViewGroup.MarginLayoutParams
                        params.topMargin = updateItem.second
                        updateItem.first.layoutParams = params
                    }

                    override fun onComplete() {
                    }
                })
    }

    /**
     * Called from loadAd's finish callback when the generation matches; pops and loads the next
     * queued item.
     */
    override fun onAdsLoadedFinished() {
        loadNextAd()
    }
}
