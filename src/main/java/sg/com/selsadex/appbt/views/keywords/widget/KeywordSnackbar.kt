/*
 * Shows a long-duration Material Snackbar whose visible content is a custom inflated layout
 * carrying the message and an optional action button. Instances come from make, and each show call
 * inflates a fresh layout, so one instance can be shown repeatedly. For the BT publication the
 * bottom margin depends on whether an article ad banner under the anchor view is visible.
 */
package sg.com.selsadex.appbt.views.keywords.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.databinding.LayoutKeywordSnackBarBinding
import sg.com.selsadex.appbt.di.ProductConfig
import sg.com.selsadex.platformdata.enums.PublicationConfig

class KeywordSnackbar private constructor(
    internal val context: Context,
    internal val anchorView: View,
) {
    private var snackBarBinding: LayoutKeywordSnackBarBinding? = null

    fun show(message: String, actionLabel: String? = null, onAction: (() -> Unit)? = null) {
        snackBarBinding = LayoutKeywordSnackBarBinding.inflate(LayoutInflater.from(context))

        snackBarBinding!!.textViewSnackBarMessage.text = message
        actionLabel?.let {
            snackBarBinding!!.textViewSnackBarButton.text = it
        }
        // The button appears only when onAction is given; a label without an action stays hidden.
        onAction?.let { action ->
            snackBarBinding!!.textViewSnackBarButton.visibility = View.VISIBLE
            snackBarBinding!!.textViewSnackBarButton.setOnClickListener { action() }
        } ?: run {
            snackBarBinding!!.textViewSnackBarButton.visibility = View.GONE
        }

        // The built-in text is left empty and the background made transparent so that only the
        // custom layout shows.
        val snackbar: Snackbar = Snackbar.make(anchorView, "", Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))

        if (ProductConfig.publicationConfig == PublicationConfig.BT) {
            // The ad layout is looked up inside anchorView. If it is not found, it counts as not
            // visible and the no-ad margin is used.
            val articleDetailsAds = anchorView.findViewById<View>(R.id.articleDetailsAdsLayout)
            val isBannerAdsVisible = articleDetailsAds?.visibility == View.VISIBLE
            val params = snackbar.view.layoutParams as ViewGroup.MarginLayoutParams
            params.let {
                it.setMargins(
                    0,
                    0,
                    0,
                    if (isBannerAdsVisible) {
                        context.resources.getDimension(R.dimen.snack_bar_bottom_margin_with_ad).toInt()
                    } else {
                        context.resources.getDimension(R.dimen.snack_bar_bottom_margin_with_no_ad).toInt()
                    },
                )
                snackbar.view.layoutParams = it
            }
        }

        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

        // Index 0 places the custom layout before the snackbar's own children.
        snackbarLayout.addView(snackBarBinding!!.root, 0)

        snackbar.show()
    }

    companion object {
        fun make(context: Context, view: View) = KeywordSnackbar(context, view)
    }
}
