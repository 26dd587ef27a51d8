/*
 * Native ad view that renders a custom template ad as a line of text and an optional button. Both
 * texts come from the template variables named by the constants below. Taps on the line and the
 * button go to the ad's handlers, and a tap elsewhere on the container records a click on the line
 * text variable.
 */
package sg.com.selsadex.appbt.views.details.fragments

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import sg.com.selsadex.appbt.R
import sg.com.selsadex.moduleads.nativeads.NativeAdsView

class CTAArticleView(context: Context) : NativeAdsView(context) {

    companion object {
        const val VARIABLE_LINE_TEXT = "LineText"
        const val VARIABLE_BUTTON_TEXT = "ButtonText"
    }

    //Ad view for CTA layout.
    override fun displayCustomTemplate(
        context: Context,
        adContainer: ViewGroup,
        adCustomTemplateAd: NativeCustomTemplateAd
    ) {
        // With a non-null root and no attach flag, inflate attaches the layout to adContainer and
        // returns adContainer itself, so view is the container and the final click listener is set
        // on it.
        val view = LayoutInflater.from(context).inflate(
            R.layout.cta_article_layout,
            adContainer
        )

        view.findViewById<AppCompatTextView>(R.id.ctaLineText).apply {
            text = adCustomTemplateAd.getAdTextEscapedHtml(VARIABLE_LINE_TEXT)
            setOnClickListener { adCustomTemplateAd.ctaLineClickListener(this@CTAArticleView) }
        }

        adCustomTemplateAd.getAdTextEscapedHtml(VARIABLE_BUTTON_TEXT).run {
            val btnCTA: AppCompatButton = view.findViewById<AppCompatButton>(R.id.ctaButton)
            // An empty button text hides the button entirely, so it never shows a blank label or
            // takes taps.
            if (this.isNotEmpty()) {
                btnCTA.text = this
                btnCTA.setOnClickListener { adCustomTemplateAd.ctaButtonClickListener(this@CTAArticleView) }
            } else {
                btnCTA.visibility = View.GONE
            }
        }

        view.setOnClickListener { adCustomTemplateAd.recordClick(VARIABLE_LINE_TEXT) }
    }
}
