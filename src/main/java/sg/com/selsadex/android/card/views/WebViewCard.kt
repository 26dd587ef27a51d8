/*
 * Hosts a web view inside a card: the binding is inflated during each construction, and render
 * loads only data.url into the web view without calling super.render. The code-only constructor
 * adds default layout params but, unlike the other cards, no default background.
 */
package sg.com.selsadex.android.card.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import sg.com.selsadex.android.card.databinding.GambitCardWebviewBinding
import sg.com.selsadex.android.card.views.components.GambitWebView
import sg.com.selsadex.platformdata.models.cards.CardData

class WebViewCard : BaseCardView {

    private val binding = GambitCardWebviewBinding.inflate(
            LayoutInflater.from(context), this
    )

    val webView: GambitWebView
        get() = binding.webView

    constructor(context: Context): this(context, null) {
        applyDefaultLayoutParam()
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun render(data: CardData) {
        webView.renderUrl(data.url)
    }
}
