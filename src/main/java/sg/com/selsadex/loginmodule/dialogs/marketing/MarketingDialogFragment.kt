package sg.com.selsadex.loginmodule.dialogs.marketing

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import sg.com.selsadex.loginmodule.databinding.FragmentMarketingBinding

/**
 * The marketing consent page in a web view; the page's own close call or the close button ends it.
 */
class MarketingDialogFragment : DialogFragment() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMarketingBinding.inflate(inflater, container, false)
        binding.imageButtonClose.setOnClickListener { dismiss() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(ConsentJsInterface { activity?.runOnUiThread { dismiss() } }, "AndroidConsentDialog")
        binding.webView.loadUrl(CONSENT_URL)
        return binding.root
    }

    companion object {
        const val CONSENT_URL = "https://static.consent.example/standalone/marketingConsent.html"
    }
}
