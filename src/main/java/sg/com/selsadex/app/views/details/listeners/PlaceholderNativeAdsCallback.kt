/*
 * Shows a bundled image in place of a real ad. loadAd adds an ImageView with margins to the
 * container and loads a drawable into it with Glide. On success it derives the shown height from
 * the drawable's intrinsic size, the margins, the container width and the screen density through
 * CustomNativeAdsCallback's helpers, then publishes it to heightLiveData. The AdsLoadedListener is
 * notified on both success and failure. destroyAd does nothing, since no views are tracked per
 * element id.
 */
package sg.com.selsadex.app.views.details.listeners

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import java.util.Calendar
import sg.com.selsadex.app.R
import sg.com.selsadex.webviewads.AdsLoadedListener
import sg.com.selsadex.webviewads.model.ArticleDetailAdItem

class PlaceholderNativeAdsCallback : CustomNativeAdsCallback {
    override fun destroyAd(view: String) {
        // no op
    }

    override fun loadAd(adItem: ArticleDetailAdItem,
                        adContainer: RelativeLayout,
                        heightLiveData: MutableLiveData<Int>,
                        adsLoadedListener: AdsLoadedListener) {
        val context = adContainer.context
        // Full width with wrapped height; adjustViewBounds together with FIT_CENTER lets the
        // view's height follow the drawable's aspect ratio.
        val adImageView = AppCompatImageView(context).apply {
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
            adjustViewBounds = true
        }
        // The same 16dp spacing goes on all four sides; these margins are read back later for the
        // scale and height calculation.
        val margin = context.resources.getDimensionPixelOffset(R.dimen.spacing_16dp)
        (adImageView.layoutParams as RelativeLayout.LayoutParams).apply {
            topMargin = margin
            bottomMargin = margin
            leftMargin = margin
            rightMargin = margin
        }

        adContainer.addView(adImageView)
        // Pick a placeholder drawable based on the current time
        val drawables = listOf(sg.com.selsadex.webviewads.R.drawable.img_ads)
        // The index is the current time in millis modulo the list size; with one entry it is
        // always 0.
        Glide.with(context)
                .load(drawables[(Calendar.getInstance().timeInMillis % drawables.size).toInt()])
                .fitCenter()
                .into(object : CustomViewTarget<ImageView, Drawable>(adImageView) {
                    // On failure heightLiveData is left unchanged and only the finished signal is
                    // sent.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        adsLoadedListener.onAdsLoadedFinished()
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        // no op
                    }

                    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                        adImageView.setImageDrawable(resource)
                        val drawableHeight = resource.intrinsicHeight
                        val drawableWidth = resource.intrinsicWidth
                        // Margins fall back to 0 when the layout params are not margin params.
                        val marginStart = if (adImageView.layoutParams is ViewGroup.MarginLayoutParams) {
                            (adImageView.layoutParams as ViewGroup.MarginLayoutParams).marginStart
                        } else {
                            0
                        }
                        val marginEnd = if (adImageView.layoutParams is ViewGroup.MarginLayoutParams) {
                            (adImageView.layoutParams as ViewGroup.MarginLayoutParams).marginEnd
                        } else {
                            0
                        }
                        // The scale is computed from the drawable's intrinsic width and height,
                        // the horizontal margins and the container's measured width.
                        val scale = CustomNativeAdsCallback.calculateScale(drawableHeight, drawableWidth, marginStart, marginEnd, adContainer.measuredWidth.toFloat())
                        val imageViewTopMargin = (adImageView.layoutParams as ViewGroup.MarginLayoutParams).topMargin
                        val imageViewBottomMargin = (adImageView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
                        // The final height combines the intrinsic height, the vertical margins,
                        // the scale and the display density.
                        val finalHeight = CustomNativeAdsCallback.calculateHeight(drawableHeight, imageViewTopMargin, imageViewBottomMargin, scale, adContainer.resources.displayMetrics.density)

                        // The height is published before the finished signal, so a listener
                        // reacting to that signal sees the new value.
                        heightLiveData.value = finalHeight
                        adsLoadedListener.onAdsLoadedFinished()
                    }
                })
    }
}
