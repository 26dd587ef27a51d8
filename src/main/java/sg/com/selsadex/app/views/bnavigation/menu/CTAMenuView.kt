/*
 * Renders a custom-template native ad as a menu call-to-action. The ad's title, description and
 * button label are read by template variable name and placed into an inflated layout. Every
 * tappable part sends its taps to a CTAMenuClickListener carrying its own index.
 */
package sg.com.selsadex.app.views.bnavigation.menu

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.formats.NativeCustomTemplateAd
import sg.com.selsadex.app.R
import sg.com.selsadex.moduleads.nativeads.NativeAdsView

open class CTAMenuView(context: Context) : NativeAdsView(context) {

    override fun displayCustomTemplate(
        context: Context,
        adContainer: ViewGroup,
        adCustomTemplateAd: NativeCustomTemplateAd
    ) {
        // With a non-null root, inflate attaches the layout to adContainer and returns that
        // container, so the later click listener on view covers the whole ad area, not just the
        // inflated child.
        val view = LayoutInflater.from(context).inflate(R.layout.cta_menu_layout, adContainer)

        val title = view.findViewById<AppCompatTextView>(R.id.ctaTitle)
        title.text = getAdTextEscapedHtml(adCustomTemplateAd, VARIABLE_TITLE)
        // The title, description, button and container pass the indices 0, 1, 2 and 3 to otherwise
        // identical listeners.
        title.setOnClickListener(CTAMenuClickListener(this, adCustomTemplateAd, 0))

        val description = view.findViewById<AppCompatTextView>(R.id.ctaDescription)
        description.text = getAdTextEscapedHtml(adCustomTemplateAd, VARIABLE_DESCRIPTION)
        description.setOnClickListener(CTAMenuClickListener(this, adCustomTemplateAd, 1))

        val ctaButton = view.findViewById<AppCompatButton>(R.id.ctaButton)
        // An empty label leaves the button GONE, so it takes no layout space and gets no click
        // listener.
        val ctaText = getAdTextEscapedHtml(adCustomTemplateAd, VARIABLE_BUTTON_TEXT)
        // The button is only shown when the ad provides a label for it
        if (ctaText.isNotEmpty()) {
            ctaButton.visibility = View.VISIBLE
            ctaButton.text = ctaText
            ctaButton.setOnClickListener(CTAMenuClickListener(this, adCustomTemplateAd, 2))
        } else
            ctaButton.visibility = View.GONE

        view.setOnClickListener(CTAMenuClickListener(this, adCustomTemplateAd, 3))
    }

    /**
     * These keys are looked up by name in the custom template, so they must match the template's
     * variable names exactly.
     */
    companion object {
        const val VARIABLE_TITLE = "Title"
        const val VARIABLE_DESCRIPTION = "Description"
        const val VARIABLE_BUTTON_TEXT = "ButtonText"
    }
}
