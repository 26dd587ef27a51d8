/*
 * Builds the terms and privacy sentence from a format string holding both link texts, makes each
 * link text a clickable, coloured span, and sets the result on the text view. Taps on the two
 * spans open the terms or the privacy policy through the activity launcher.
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
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher

class ProductTncPolicyUseCase(
    private val context: Context,
    private val termOfUsePolicyTextView: GambitTextView,
    private val activityLauncher: ActivityLauncher
) {

    /**
     * Both spans are kept as fields so their listeners can be assigned after the text is built.
     */
    private val termOfUseSpan = BaseProductListClickableSpan()
    private val policySpan = BaseProductListClickableSpan()

    fun execute() {
        // LinkMovementMethod passes taps on the text view to its clickable spans.
        termOfUsePolicyTextView.movementMethod = LinkMovementMethod.getInstance()
        val termOfUse = context.getString(R.string.iap_termOfUse)
        val policy = context.getString(R.string.iap_policy)
        val termOfUsePolicy = context.getString(R.string.iap_termOfUse_policy, termOfUse, policy)

        val spannableText = SpannableString(termOfUsePolicy).apply {
            // First-occurrence lookup: both texts must be present after formatting, and neither
            // should appear earlier than its intended place.
            val termOfUseStartPosition = termOfUsePolicy.indexOf(termOfUse)
            val termOfUseEndPosition = termOfUse.length + termOfUseStartPosition

            val policyStartPosition = termOfUsePolicy.indexOf(policy)
            val policyEndPosition = policy.length + policyStartPosition

            // Apply click span
            setSpan(termOfUseSpan, termOfUseStartPosition, termOfUseEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(policySpan, policyStartPosition, policyEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Apply color to text
            val color = ContextCompat.getColor(context, R.color.iap_productTermOfUse)
            setSpan(ForegroundColorSpan(color), termOfUseStartPosition, termOfUseEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(ForegroundColorSpan(color), policyStartPosition, policyEndPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        termOfUsePolicyTextView.text = spannableText

        // Assigning listeners after setting the text still works, because each span reads its
        // listener when clicked.
        termOfUseSpan.listener = View.OnClickListener {
            activityLauncher.launchTnc(context)
        }

        policySpan.listener = View.OnClickListener {
            activityLauncher.launchPrivacyPolicy(context)
        }
    }
}
