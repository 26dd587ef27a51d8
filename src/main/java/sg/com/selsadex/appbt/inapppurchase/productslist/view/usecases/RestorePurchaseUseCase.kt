/*
 * Makes the whole current text of the restore-purchase view a single coloured clickable span.
 */
package sg.com.selsadex.appbt.inapppurchase.productslist.view.usecases

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import sg.com.selsadex.android.card.views.components.GambitTextView
import sg.com.selsadex.appbt.R
import sg.com.selsadex.loginmodule.LoginManager

class RestorePurchaseUseCase(private val context: Context, private val restorePurchaseText: GambitTextView, private val loginManager: LoginManager) {

    private val restorePurchaseSpan = BaseProductListClickableSpan()

    fun execute(){
        // This is needed so that clicks on the text reach the ClickableSpan.
        restorePurchaseText.movementMethod = LinkMovementMethod.getInstance()

        // The span covers whatever text the view already holds, so that text must be set before
        // execute runs.
        val spanString = SpannableString(restorePurchaseText.text)
        // The length read from the view matches the copied SpannableString, because both come from
        // the same text.
        val highlightedTexLength = restorePurchaseText.length()

        val underlineColor = ContextCompat.getColor(context, R.color.iap_productRestorePurchase)
        spanString.setSpan(restorePurchaseSpan, 0, highlightedTexLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(underlineColor), 0, restorePurchaseText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        restorePurchaseText.text = spanString

        restorePurchaseSpan.listener = View.OnClickListener {
        }
    }
}
