/*
 * Turns the restore purchase view's current text into one clickable, coloured span whose tap hands
 * the context to LoginManager.onRestorePurchaseClicked.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view.usecases

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.app.R
import sg.com.selsadex.loginmodule.LoginManager

class RestorePurchaseUseCase(
    private val context: Context,
    private val restorePurchaseText: GambitTextView,
    private val loginManager: LoginManager
) {

    private val restorePurchaseSpan = BaseProductListClickableSpan()

    fun execute() {
        // Needed so taps on the text reach the clickable span.
        restorePurchaseText.movementMethod = LinkMovementMethod.getInstance()

        // The view's existing text is reused, so that text must be set before execute is called.
        val spannableText = SpannableString(restorePurchaseText.text).apply {
            // The span runs from 0 to the view's text length, so a tap anywhere on the text starts
            // the restore.
            val textLength = restorePurchaseText.length()

            // Apply click span
            setSpan(restorePurchaseSpan, 0, textLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Apply color to text
            val color = ContextCompat.getColor(context, R.color.iap_productRestorePurchase)
            setSpan(ForegroundColorSpan(color), 0, restorePurchaseText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        restorePurchaseText.text = spannableText

        restorePurchaseSpan.listener = View.OnClickListener {
            loginManager.onRestorePurchaseClicked(context)
        }
    }
}
