package sg.com.selsadex.android.card.views.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.ImageViewCompat

/**
 * The cards' icon button (bookmark, share, play ...).
 */
class GambitImageButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = androidx.appcompat.R.attr.imageButtonStyle
) : AppCompatImageButton(context, attrs, defStyleAttr) {

    fun renderImage(resId: Int) {
        setImageResource(resId)
    }

    fun tintImage(color: Int) {
        ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(color))
    }
}
