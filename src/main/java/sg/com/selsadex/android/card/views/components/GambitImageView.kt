package sg.com.selsadex.android.card.views.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import sg.com.selsadex.android.card.R

/**
 * The cards' image view: loads an image url, a drawable or a resource, with the placeholder and
 * corner radius that the card sets (attrs enableImageCache, image_radius).
 */
class GambitImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var placeHolderRes = 0
    private var cornerRadius = 0
    private var enableImageCache = true
    private var circular = false
    private var resourceListener: RequestListener<Drawable>? = null

    init {
        val typed = context.obtainStyledAttributes(attrs, R.styleable.GambitImageView)
        try {
            enableImageCache = typed.getBoolean(R.styleable.GambitImageView_enableImageCache, true)
            cornerRadius = typed.getDimensionPixelSize(R.styleable.GambitImageView_image_radius, 0)
        } finally {
            typed.recycle()
        }
    }

    fun setPlaceHolderImage(resId: Int) {
        placeHolderRes = resId
    }

    fun cropCorner(radius: Int) {
        cornerRadius = radius
    }

    fun noCorner(): GambitImageView {
        cornerRadius = 0
        return this
    }

    fun setCircular() {
        circular = true
    }

    /** Sets the view's margins in its parent, as the card views' holders space their images. */
    fun setMargins(left: Int, top: Int, right: Int, bottom: Int) {
        layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply { setMargins(left, top, right, bottom) }
    }

    fun setResourceListener(listener: RequestListener<Drawable>?) {
        resourceListener = listener
    }

    fun render(url: String?) = load(url, true)

    fun renderWithoutTransform(url: String?) = load(url, false)

    fun render(drawable: Drawable?) {
        setImageDrawable(drawable)
    }

    fun render(resId: Int) {
        setImageResource(resId)
    }

    private fun load(url: String?, transform: Boolean) {
        if (url.isNullOrEmpty()) {
            if (placeHolderRes != 0) setImageResource(placeHolderRes) else setImageDrawable(null)
            return
        }
        var request = Glide.with(this).load(url).placeholder(placeHolderRes).error(placeHolderRes)
            .diskCacheStrategy(if (enableImageCache) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)
            .skipMemoryCache(!enableImageCache).listener(resourceListener)
        if (transform) {
            request = if (circular) request.transform(CenterCrop(), CircleCrop())
            else if (cornerRadius > 0) request.transform(CenterCrop(), RoundedCorners(cornerRadius))
            else request.transform(CenterCrop())
        }
        request.into(this)
    }
}
