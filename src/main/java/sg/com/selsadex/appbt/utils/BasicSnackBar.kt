/*
 * Builds a long-duration snackbar on rootView with extra margins, a rounded background, and
 * padded, recolored text. It returns null only when the view's resources are null. make only
 * builds the snackbar; the caller must call show() on the result.
 */
package sg.com.selsadex.appbt.utils

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import sg.com.selsadex.appbt.R

class BasicSnackBar(private val rootView: View, private val message: String) {

    fun make(): Snackbar? {
        val contextRes = rootView.context.resources
        val snackbar: Snackbar?
        if (contextRes != null) {
            snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG)
            // The cast requires the snackbar view's layout params to be FrameLayout.LayoutParams,
            // or it throws. Padding is added to the existing left, right and bottom margins, and
            // the top margin is kept.
            snackbar.view.layoutParams = (snackbar.view.layoutParams as FrameLayout.LayoutParams).apply {
                this.setMargins(
                    leftMargin + contextRes.getDimension(R.dimen.snack_bar_horizontal_padding)
                        .toInt(),
                    this.topMargin,
                    this.rightMargin + contextRes.getDimension(R.dimen.snack_bar_horizontal_padding)
                        .toInt(),
                    this.bottomMargin + contextRes.getDimension(R.dimen.snack_bar_vertical_padding)
                        .toInt(),
                )
            }
            snackbar.view.background = ContextCompat.getDrawable(
                snackbar.view.context,
                R.drawable.rounded_corner
            )

            // If the text view is not found, color and padding are skipped and the default text
            // styling stays.
            val textView = snackbar.view.findViewById<View>(R.id.snackbar_text) as TextView?
            textView?.setTextColor(
                ContextCompat.getColor(
                    snackbar.view.context,
                    R.color.snack_bar_text
                )
            )
            // Only horizontal padding is applied; vertical padding is set to zero.
            textView?.setPadding(
                contextRes.getDimension(R.dimen.snack_bar_horizontal_padding).toInt(),
                0,
                contextRes.getDimension(R.dimen.snack_bar_horizontal_padding).toInt(),
                0
            )
        } else {
            snackbar = null
        }

        return snackbar
    }

}
