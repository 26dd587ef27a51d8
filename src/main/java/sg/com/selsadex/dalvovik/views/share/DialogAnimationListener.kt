/*
 * Hides the progress bar and shows the image view when the animation starts. When it ends, loads
 * the image file into that view with Glide and adds each given button to the buttons layout.
 */
package sg.com.selsadex.dalvovik.views.share

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageButton
import com.bumptech.glide.Glide

/**
 * Loads the image path into the [ImageView] and adds the buttons once the animation ends.
 */
class DialogAnimationListener(
    private val progressBar: ProgressBar,
    private val imageView: ImageView,
    private val buttonsLayout: LinearLayout,
    private val imagePath: String,
    private val buttonList: List<AppCompatImageButton>
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animiation: Animator) {
        Glide.with(imageView.context)
            .load(imagePath)
            .into(imageView)

        // Buttons appear in list order, and only after the animation has ended.
        buttonList.forEach { button ->
            buttonsLayout.addView(button)
        }
    }

    override fun onAnimationStart(animation: Animator) {
        progressBar.visibility = View.GONE
        imageView.visibility = View.VISIBLE
    }
}
