/*
 * Shows a bundled drawable in an article-detail ad slot instead of a network ad. loadAd adds an
 * ImageView with 16dp margins to the container at once, then loads the drawable through Glide.
 * When the image is ready it is set on the view, and a scale is computed from its intrinsic size,
 * the margins and the container's measured width. The scaled height is published before
 * onAdsLoadedFinished. No state is kept, so destroyAd has nothing to release.
 */
package sg.com.selsadex.appbt.views.details.listeners

import sg.com.selsadex.app.views.details.listeners.CustomNativeAdsCallback
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.MarginLayoutParamsCompat
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import sg.com.selsadex.appbt.R
import sg.com.selsadex.webviewads.AdsLoadedListener
import sg.com.selsadex.webviewads.model.ArticleDetailAdItem
import java.util.Calendar

class PlaceholderNativeAdsCallback : CustomNativeAdsCallback {
    override fun loadAd(
        adItem: ArticleDetailAdItem,
        adContainer: RelativeLayout,
        heightLiveData: MutableLiveData<Int>,
        adsLoadedListener: AdsLoadedListener
    ) {
        val context = adContainer.context
        // FIT_CENTER with adjustViewBounds lets the wrap-content height follow the image's aspect
        // ratio.
        val adView = AppCompatImageView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true

            val margin16dp = context.resources.getDimensionPixelOffset(R.dimen.spacing_16dp)
            (layoutParams as RelativeLayout.LayoutParams).apply {
                topMargin = margin16dp
                bottomMargin = margin16dp
                leftMargin = margin16dp
                rightMargin = margin16dp
            }
        }
        // The view is added before loading, so it sits empty in the container until Glide delivers
        // the image.
        adContainer.addView(adView)

        // The index is the current millis modulo the list size; with one drawable it is always 0.
        Glide.with(context)
            .load(
                listOf(
                    R.drawable.img_ads,
                ).let { it[(Calendar.getInstance().timeInMillis % it.size).toInt()] }
            )
            .fitCenter()
            .into(object : CustomViewTarget<ImageView, Drawable>(adView) {
                // On failure only completion is signalled; the empty view stays and no height is
                // published.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    adsLoadedListener.onAdsLoadedFinished()
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // CustomViewTarget does not apply the resource itself, so it is set here.
                    adView.setImageDrawable(resource)

                    val adHeightInPixel = resource.intrinsicHeight
                    val adWidthInPixel = resource.intrinsicWidth
                    // measuredWidth is 0 if the container has not been measured yet.
                    val scale = CustomNativeAdsCallback.calculateScale(
                        adHeightInPixel,
                        adWidthInPixel,
                        (adView.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.let { MarginLayoutParamsCompat.getMarginStart(it) } ?: 0,
                        (adView.layoutParams as? ViewGroup.MarginLayoutParams)
                            ?.let { MarginLayoutParamsCompat.getMarginEnd(it) } ?: 0,
                        adContainer.measuredWidth.toFloat()
                    )

                    // The plain casts hold because layoutParams were set to
                    // RelativeLayout.LayoutParams when the view was built.
                    heightLiveData.value = CustomNativeAdsCallback.calculateHeight(
                        adHeightInPixel,
                        (adView.layoutParams as ViewGroup.MarginLayoutParams).topMargin,
                        (adView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin,
                        scale,
                        adContainer.resources.displayMetrics.density
                    )
                    // Completion is signalled only after the height has been published.
                    adsLoadedListener.onAdsLoadedFinished()
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    // Do nothing
                }
            })
    }

    override fun destroyAd(elementId: String) {
        // Do nothing
    }
}
