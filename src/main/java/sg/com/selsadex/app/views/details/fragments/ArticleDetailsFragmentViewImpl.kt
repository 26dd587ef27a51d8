/*
 * Adds the phone layout's article-detail behaviour on top of the default view. It shows or hides
 * the premium label and gift layout, builds the paywall prompt with two tappable, coloured
 * phrases, and changes bottom padding when the mini player shows or hides. updatePaywallDisplay
 * creates the two paywall spans and stores them in fields, and the login and subscribe listener
 * setters write into those same spans. So updatePaywallDisplay must run before the setters, and
 * each later run of it replaces the spans, so their listeners must be set again.
 */
package sg.com.selsadex.app.views.details.fragments

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.inject
import sg.com.selsadex.app.R
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.views.details.PaywallClickableSpan
import sg.com.selsadex.app.views.details.listeners.ArticleDetailPlayerVisibilityListener
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.platform.android.commonutil.datetime.clock.Clock
import sg.com.selsadex.platformdata.enums.UserType

open class ArticleDetailsFragmentViewImpl(
    private val loginManager: LoginManager,
    lifecycleOwner: LifecycleOwner,
    clock: Clock
) : ArticleDetailsFragmentViewDefaultImpl(loginManager, lifecycleOwner, clock), ArticleDetailPlayerVisibilityListener {

    /**
     * Stays null until updatePaywallDisplay runs for a user who is not REGISTERED; each such run
     * swaps in a new span without a listener.
     */
    private var subscribeSpan: PaywallClickableSpan? = null
    private var loginSpan: PaywallClickableSpan? = null

    /**
     * Resolved lazily from Koin the first time it is used, not when the object is built.
     */
    private val remoteConfigProvider: RemoteConfigProvider by inject()

    /**
     * Sets bottom padding on the scroll content to article_detail_bottom_padding while the mini
     * player is visible and to dimen_0 otherwise; left, top and right padding are copied back
     * unchanged.
     */
    override fun adjustBottomSpace(isMiniPlayerVisible: Boolean) {
        rootView?.let { view ->

            val scrollContent: ConstraintLayout = view.findViewById(R.id.nestedScrollContent)
            scrollContent?.let {
                val res = it.context.resources
                val paddingBottom = if (isMiniPlayerVisible) {
                    res.getDimensionPixelSize(R.dimen.article_detail_bottom_padding)
                } else {
                    res.getDimensionPixelSize(R.dimen.dimen_0)
                }

                it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, paddingBottom)
            }
        }
    }

    /**
     * Both native states set the premium label and the gift layout from articleDetail.isPaid, and
     * the banner state goes to detailsDisplay. Every state, handled here or not, is then passed to
     * the base implementation.
     */
    override fun changeDisplayState(state: ArticleDetailsFragmentView.ArticleDisplayState) {
        when (state) {
            is ArticleDetailsFragmentView.ArticleDisplayState.NativePremium -> {
                val isPaid = state.articleDetail.isPaid
                rootView?.let { v ->
                    if (isPaid) {
                        v.findViewById<ViewGroup>(R.id.premiumLabel).visibility = View.VISIBLE
                    } else {
                        v.findViewById<ViewGroup>(R.id.premiumLabel).visibility = View.GONE
                    }
                }
                updateGiftLayout(state.articleDetail.isPaid)
            }
            is ArticleDetailsFragmentView.ArticleDisplayState.NativeFree -> {
                val isPaid = state.articleDetail.isPaid
                rootView?.let { v ->
                    if (isPaid) {
                        v.findViewById<ViewGroup>(R.id.premiumLabel).visibility = View.VISIBLE
                    } else {
                        v.findViewById<ViewGroup>(R.id.premiumLabel).visibility = View.GONE
                    }
                }
                updateGiftLayout(state.articleDetail.isPaid)
            }
            is ArticleDetailsFragmentView.ArticleDisplayState.ArticlePageBottomBanner -> {
                // Does nothing when detailsDisplay has not been created yet, for example before
                // inflate.
                detailsDisplay?.displayArticlePageBottomBanner(state.imageUrl, state.clickUrl)
            }
            else -> {
            }
        }

        super.changeDisplayState(state)
    }

    /**
     * When the enable_gift_article_android flag is false, the gift layout's visibility is left as
     * it was, so it keeps its layout default.
     */
    private fun updateGiftLayout(isPaid: Boolean) {
        if (remoteConfigProvider.getBooleanValue("enable_gift_article_android")) {
            rootView?.let { v ->
                if (isPaid) {
                    val giftLayout: ConstraintLayout = v.findViewById(R.id.giftLayout)
                    giftLayout.visibility = View.VISIBLE
                } else {
                    val giftLayout: ConstraintLayout = v.findViewById(R.id.giftLayout)
                    giftLayout.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Does nothing while rootView is null, so it has effect only after the view is inflated.
     */
    override fun setOnGiftArticleClickListener(onClick: View.OnClickListener) {
        rootView?.let { v ->
            val giftLayout: ConstraintLayout = v.findViewById(R.id.giftLayout)
            giftLayout.setOnClickListener(onClick)
        }
    }

    override fun setOnLogInClickListener(onClick: View.OnClickListener) {
        // If the paywall text has not been built, the span is null and the listener is dropped.
        loginSpan?.listener = onClick
    }

    override fun setOnSubscribeClickListener(onClick: View.OnClickListener) {
        subscribeSpan?.listener = onClick
        // The listener goes to the span and is also passed to the base implementation.
        super.setOnSubscribeClickListener(onClick)
    }

    override fun updatePaywallDisplay() {
        rootView?.let { v ->
            val paywallConfig = remoteConfigProvider.paywallConfig

            // Registered users get no login or subscribe prompt, and no spans are built for them.
            // Title, details and button text below are set for every user type.
            if (loginManager.userType == UserType.REGISTERED) {
                v.findViewById<AppCompatTextView>(R.id.premium_subscribe_or_login_text)?.visibility = View.GONE
            } else {
                v.findViewById<AppCompatTextView>(R.id.premium_subscribe_or_login_text)?.visibility = View.VISIBLE
                // ClickableSpan taps are only delivered when the TextView uses LinkMovementMethod.
                v.findViewById<AppCompatTextView>(R.id.premium_subscribe_or_login_text)?.movementMethod =
                    LinkMovementMethod.getInstance()
                v.findViewById<AppCompatTextView>(R.id.premium_subscribe_or_login_text)?.let { tv ->

                    val context = v.context
                    val loginText = context.getString(R.string.detail_premium_login)
                    val subscribeText = context.getString(R.string.subscribe)

                    val string = context.getString(R.string.detail_premium_subscribe_or_login)

                    // New spans replace the previous ones, so listeners set earlier do not carry
                    // over to this text.
                    loginSpan = PaywallClickableSpan()
                    subscribeSpan = PaywallClickableSpan()

                    val spannableString = SpannableString(string)

                    // Only the first match is used. For example, with "Subscribe or log in" and
                    // subscribeText "Subscribe", the range is 0 to 9. The full string must contain
                    // both phrases, because indexOf returns -1 otherwise and setSpan rejects a
                    // negative start.
                    val subscribeTextStartIndex = string.indexOf(subscribeText)
                    val subscribeTextEndIndex = subscribeTextStartIndex + subscribeText.length

                    val loginTextStartIndex = string.indexOf(loginText)
                    val loginTextEndIndex = loginTextStartIndex + loginText.length

                    spannableString.setSpan(
                        subscribeSpan,
                        subscribeTextStartIndex,
                        subscribeTextEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableString.setSpan(
                        loginSpan,
                        loginTextStartIndex,
                        loginTextEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // Both phrases get the same primary colour on top of their clickable spans.
                    val colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary)
                    spannableString.setSpan(
                        ForegroundColorSpan(colorPrimary),
                        loginTextStartIndex,
                        loginTextEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    spannableString.setSpan(
                        ForegroundColorSpan(colorPrimary),
                        subscribeTextStartIndex,
                        subscribeTextEndIndex,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    tv.text = spannableString
                }
            }

            v.findViewById<AppCompatTextView>(R.id.premium_title)?.text = paywallConfig.title
            v.findViewById<AppCompatTextView>(R.id.premium_details)?.text = paywallConfig.details

            // The subscribe button comes from the base implementation; only its label is set here
            // from remote config.
            getBtnSubscribe(v).text = paywallConfig.subscribeButtonText
        }
    }
}
