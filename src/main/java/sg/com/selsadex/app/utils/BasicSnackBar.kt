package sg.com.selsadex.app.utils

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.snackbar.Snackbar

import sg.com.selsadex.app.R

class BasicSnackBar(
    private val rootView: View,
    private val message: String
)  {


    /**
     * Returns null only when the context has no resources. The snackbar is not shown here, so the
     * caller must call show().
     */
    fun make(): Snackbar? {
        val context = rootView.context
        val resources = context.resources

        if(resources != null) {
            val snackbar = Snackbar.make(
                rootView, message,
                Snackbar.LENGTH_LONG
            )
            val snackBarView = snackbar.view

            /*We need to adjust the lengths of the params for the view,
             * we grab these from the resources file.
             */
            val params = snackbar.view.layoutParams as FrameLayout.LayoutParams
            // Dimensions are added to the existing margins. Both sides use the horizontal value
            // and the top margin is left unchanged.
            params.setMargins(
                params.leftMargin + resources.getDimension(R.dimen.snack_bar_horizontal_padding).toInt(),
                params.topMargin,
                params.rightMargin + resources.getDimension(R.dimen.snack_bar_horizontal_padding).toInt(),
                params.bottomMargin + resources.getDimension(R.dimen.snack_bar_vertical_padding).toInt()
            )

            /*Update the params layout with the actual view,
             * get the drawable that we previously
             * declared in resources file in the drawable folder
             */
            snackBarView.layoutParams = params
            snackbar.view.background = ContextCompat.getDrawable(
                snackbar.view.context,
                R.drawable.rounded_corner
            )

            /*Get the TextView container,
             * and set the Padding and it's textView color.
             * All of these values are pulled out from the resources file
             */
            val textView: TextView? =
                snackbar.view.findViewById(com.google.android.material.R.id.snackbar_text)
            // Text styling is skipped if the Material text view is not found.
            if (textView != null) {
                textView.setTextColor(
                    ContextCompat.getColor(
                        snackbar.view.context,
                        R.color.snack_bar_text
                    )
                )
                // Vertical padding is zero, so only the horizontal dimension pads the text.
                textView.setPadding(
                    resources.getDimension(R.dimen.snack_bar_horizontal_padding).toInt(),
                    0,
                    resources.getDimension(R.dimen.snack_bar_horizontal_padding).toInt(),
                    0
                )
            }

            return snackbar
        }
        return null
    }

}
