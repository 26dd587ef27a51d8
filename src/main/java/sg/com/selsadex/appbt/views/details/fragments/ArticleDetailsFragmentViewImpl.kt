/*
 * Customizes the article details view for native premium and free articles: it toggles the premium
 * label and, behind a remote config flag, the gift-article link, then hands the state to the
 * parent. The paywall area is filled from remote config, and for users who are not registered a
 * sentence is built with two clickable, colored spans. The spans are kept in fields so the
 * listener setters can route taps to them once the paywall has been built.
 */
package sg.com.selsadex.appbt.views.details.fragments

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.appbt.model.PaywallConfig
import sg.com.selsadex.app.views.details.PaywallClickableSpan
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.external.data.UserType

open class ArticleDetailsFragmentViewImpl(loginManager: LoginManager,
                                          lifecycleOwner: LifecycleOwner) : ArticleDetailsFragmentViewDefaultImpl(loginManager, lifecycleOwner),
    KoinComponent {

    /**
     * Resolved lazily through Koin on first use, so the provider is first looked up when a display
     * state or paywall update reads it.
     */
    private val remoteConfigProvider: RemoteConfigProvider by inject()
    /**
     * Kept as a private copy of the constructor argument so updatePaywallDisplay can read the user
     * type; the same instance is also passed to the parent.
     */
    private val loginManager: LoginManager = loginManager
    /**
     * Both spans are created anew by each updatePaywallDisplay call for non-registered users and
     * stay null until then.
     */
    private var loginSpan: PaywallClickableSpan? = null
    private var subscribeSpan: PaywallClickableSpan? = null

    /**
     * Both native states apply the same rule: the premium label and the gift link follow the
     * article's isPaid flag, while other states leave them untouched. The parent's handling runs
     * after these updates for every state.
     */
    override fun changeDisplayState(state: ArticleDetailsFragmentView.ArticleDisplayState) {
        when (state) {
            is ArticleDetailsFragmentView.ArticleDisplayState.NativePremium -> {
                if(state.articleDetail.isPaid)
                {
                    rootView?.apply { findViewById<ViewGroup>(R.id.premiumLabel).visibility = View.VISIBLE }
                }
                else
                {
                    rootView?.apply { findViewById<ViewGroup>(R.id.premiumLabel).visibility = View.GONE }
                }
                updateGiftArticleDisplay(state.articleDetail.isPaid)
            }

            is ArticleDetailsFragmentView.ArticleDisplayState.NativeFree -> {
                if(state.articleDetail.isPaid)
                {
                    rootView?.apply { findViewById<ViewGroup>(R.id.premiumLabel).visibility = View.VISIBLE }
                }
                else
                {
                    rootView?.apply { findViewById<ViewGroup>(R.id.premiumLabel).visibility = View.GONE }
                }
                updateGiftArticleDisplay(state.articleDetail.isPaid)
            }

            else -> {}
        }
        super.changeDisplayState(state)
    }

    /**
     * Acts only while the enable_gift_article_android flag is true; when it is false, the gift
     * link keeps whatever visibility the layout or an earlier call gave it.
     */
    private fun updateGiftArticleDisplay(isPaid : Boolean){
        if (remoteConfigProvider.getBooleanValue("enable_gift_article_android"))
        {
            if(isPaid){
                rootView?.apply { findViewById<TextView>(R.id.tvGiftArticle).visibility = View.VISIBLE }
            }
            else {
                rootView?.apply { findViewById<TextView>(R.id.tvGiftArticle).visibility = View.GONE }
            }
        }
    }

    /**
     * Reaches the span only if updatePaywallDisplay has already built it; a later paywall update
     * replaces the span, so the listener has to be set again after that.
     */
    override fun setOnLogInClickListener(onClick : View.OnClickListener)
    {
        loginSpan?.listener = onClick
    }

    override fun setOnGiftArticleClickListener(onClick: View.OnClickListener) {
        rootView?.apply { findViewById<TextView>(R.id.tvGiftArticle).setOnClickListener(onClick) }
    }

    /**
     * The same listener goes to the subscribe span and, through the parent, to whatever the parent
     * wires it to.
     */
    override fun setOnSubscribeClickListener(onClick: View.OnClickListener) {
        subscribeSpan?.listener = onClick
        super.setOnSubscribeClickListener(onClick)
    }

    override fun updatePaywallDisplay() {
        rootView?.let {
            val paywallConfig: PaywallConfig = remoteConfigProvider.getPaywallConfig()

            // Registered users see no subscribe-or-login sentence; every other user type gets the
            // clickable version built below.
            var isRegistered = loginManager.getUserType() == UserType.REGISTERED
            if (isRegistered) {
                it.findViewById<AppCompatTextView>(R.id.premium_subscribe_or_login_text)?.visibility =
                    View.GONE
            } else {
                it.findViewById<AppCompatTextView>(R.id.premium_subscribe_or_login_text)?.visibility =
                    View.VISIBLE
                // LinkMovementMethod routes taps inside the text to the clickable spans; without
                // it the spans would be drawn but ignore touches.
                it.findViewById<AppCompatTextView>(R.id.premium_subscribe_or_login_text)?.movementMethod =
                    LinkMovementMethod.getInstance();
                it.findViewById<AppCompatTextView>(R.id.premium_subscribe_or_login_text)?.apply {

                    val context = it.context
                    val subscribeOrLogin = context.getString(R.string.detail_premium_login)
                    val subscribe = context.getString(R.string.subscribe)
                    val deetailSubscribeOrLogin =
                        context.getString(R.string.detail_premium_subscribe_or_login)

                    this@ArticleDetailsFragmentViewImpl.loginSpan = PaywallClickableSpan()
                    this@ArticleDetailsFragmentViewImpl.subscribeSpan = PaywallClickableSpan()

                    // Each phrase is located by its first occurrence in the full sentence: a
                    // 9-character subscribe phrase found at index 4 gives a range from 4 up to 13.
                    // Each range gets a clickable span plus a primary-color span.
                    var spannable = SpannableString(deetailSubscribeOrLogin).also {
                        val subscribeStart = deetailSubscribeOrLogin.indexOf(subscribe)
                        val subscribeEnd = subscribeStart + subscribe.length
                        val subscribeOrLoginStart =
                            deetailSubscribeOrLogin.indexOf(subscribeOrLogin)
                        val subscribeOrLoginEnd = subscribeOrLoginStart + subscribeOrLogin.length
                        it.setSpan(
                            this@ArticleDetailsFragmentViewImpl.subscribeSpan,
                            subscribeStart, subscribeEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        it.setSpan(
                            this@ArticleDetailsFragmentViewImpl.loginSpan,
                            subscribeOrLoginStart, subscribeOrLoginEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        var colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary)
                        it.setSpan(
                            ForegroundColorSpan(colorPrimary),
                            subscribeOrLoginStart, subscribeOrLoginEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        it.setSpan(
                            ForegroundColorSpan(colorPrimary),
                            subscribeStart, subscribeEnd,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    text = spannable
                }
            }

            // Title, details and button text are set for every user type from the remote paywall
            // config.
            it.findViewById<AppCompatTextView>(R.id.premium_title)?.text = paywallConfig.title
            it.findViewById<AppCompatTextView>(R.id.premium_details)?.text = paywallConfig.details
            getBtnSubscribe(it).text = paywallConfig.subscribeButtonText
        }
    }

}
