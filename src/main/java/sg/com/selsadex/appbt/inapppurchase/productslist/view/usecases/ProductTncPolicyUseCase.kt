/*
 * Builds the combined terms-of-use and privacy-policy sentence and makes each of the two phrases a
 * coloured clickable span that opens its screen through the ActivityLauncher.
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
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

class ProductTncPolicyUseCase(private val context: Context, private val termOfUsePolicyTextView: GambitTextView, private val activityLauncher: ActivityLauncher) {

    /**
     * The spans are kept as fields, so the listeners set at the end of execute reach the same
     * instances already attached to the text.
     */
    private val termOfUseSpan = BaseProductListClickableSpan()
    private val policySpan = BaseProductListClickableSpan()

    fun execute() {
        // Without LinkMovementMethod, the TextView does not pass touches to the ClickableSpans.
        termOfUsePolicyTextView.movementMethod = LinkMovementMethod.getInstance()
        val termOfUse = context.getString(R.string.iap_termOfUse)
        val policy = context.getString(R.string.iap_policy)
        val termOfUsePolicy = context.getString(R.string.iap_termOfUse_policy, termOfUse, policy)

        val spanString = SpannableString(termOfUsePolicy)

        // Indices come from the first occurrence of each phrase in the formatted sentence; if the
        // format string leaves a phrase out, indexOf returns -1 and setSpan fails.
        val termOfUseStartIndex = termOfUsePolicy.indexOf(termOfUse)
        val termOfUseEndIndex = termOfUseStartIndex + termOfUse.length

        val policyStartIndex = termOfUsePolicy.indexOf(policy)
        val policyEndIndex = policyStartIndex + policy.length

        spanString.setSpan(termOfUseSpan, termOfUseStartIndex, termOfUseEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(policySpan, policyStartIndex, policyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val underlineColor = ContextCompat.getColor(context, R.color.iap_productTermOfUse)
        spanString.setSpan(ForegroundColorSpan(underlineColor), termOfUseStartIndex, termOfUseEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanString.setSpan(ForegroundColorSpan(underlineColor), policyStartIndex, policyEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        termOfUsePolicyTextView.text = spanString

        // Setting the listeners after the text is applied still works, because each span reads its
        // listener only when it is clicked.
        termOfUseSpan.listener = View.OnClickListener { activityLauncher.launchTnc(context) }
        policySpan.listener = View.OnClickListener { activityLauncher.launchPrivacyPolicy(context) }
    }
}
