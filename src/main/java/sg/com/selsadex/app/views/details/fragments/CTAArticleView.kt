/*
 * Renders a native custom template ad as a call-to-action block. It inflates a layout into the ad
 * container and fills a line of text, plus an optional button, from the ad's text fields. It then
 * attaches click listeners to the text, the button and the whole view, each with its own index.
 */
package sg.com.selsadex.app.views.details.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import sg.com.selsadex.app.R
import sg.com.selsadex.moduleads.nativeads.NativeAdsView

class CTAArticleView (mContext: Context): NativeAdsView(mContext) {

    companion object {
        const val VARIABLE_LINE_TEXT = "LineText"
        const val VARIABLE_BUTTON_TEXT = "ButtonText"
    }
    override fun displayCustomTemplate(context: Context, adContainer: ViewGroup, adCustomTemplateAd: NativeCustomTemplateAd) {
        val layoutInflater = LayoutInflater.from(context)
        // Passing adContainer as root attaches the layout to it, so articleView is the container
        // itself rather than the inflated child, and the listener set at the end lands on the
        // container.
        val articleView = layoutInflater.inflate(R.layout.cta_article_layout, adContainer)

        // Set Line Text
        val lineTextView = articleView.findViewById<AppCompatTextView>(R.id.ctaLineText)
        val lineText = getAdTextEscapedHtml(adCustomTemplateAd, VARIABLE_LINE_TEXT)
        lineTextView.text = lineText
        // The third argument differs per target: 0 for the line text, 1 for the button and 2 for
        // the whole ad view.
        lineTextView.setOnClickListener(CtaClickListener(this, adCustomTemplateAd, 0))

        // Set Button Text
        // If button text is not provided, hide the button view
        val buttonText = getAdTextEscapedHtml(adCustomTemplateAd, VARIABLE_BUTTON_TEXT)
        val buttonTextView = articleView.findViewById<AppCompatButton>(R.id.ctaButton)
        // GONE takes the button out of layout entirely, so it uses no space and never receives a
        // listener.
        if (buttonText.isNotEmpty()) {
            buttonTextView.text = buttonText
            buttonTextView.setOnClickListener(CtaClickListener(this, adCustomTemplateAd, 1))

        } else {
            buttonTextView.visibility = View.GONE
        }

        articleView.setOnClickListener(CtaClickListener(this, adCustomTemplateAd, 2))
    }
}
