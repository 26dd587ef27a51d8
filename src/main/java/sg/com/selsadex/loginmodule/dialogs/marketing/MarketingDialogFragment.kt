package sg.com.selsadex.loginmodule.dialogs.marketing

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import sg.com.selsadex.loginmodule.databinding.FragmentMarketingBinding
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlViewModel

/**
 * The marketing consent page in a web view; the page's own close call or the close button ends it and the sign-in
 * goes on, backing out of it ends the sign-in (the login screen's [LoginRedirectUrlViewModel.onDismissConsentDialog]).
 */
class MarketingDialogFragment : DialogFragment() {

    private val loginRedirectUrlViewModel: LoginRedirectUrlViewModel by activityViewModel()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMarketingBinding.inflate(inflater, container, false)
        binding.imageButtonClose.setOnClickListener { close() }
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.addJavascriptInterface(ConsentJsInterface { activity?.runOnUiThread { close() } }, "AndroidConsentDialog")
        binding.webView.loadUrl(CONSENT_URL)
        return binding.root
    }

    private fun close() {
        dismiss()
        loginRedirectUrlViewModel.onDismissConsentDialog(false)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        loginRedirectUrlViewModel.onDismissConsentDialog(true)
    }

    companion object {
        const val CONSENT_URL = "https://static.consent.example/standalone/marketingConsent.html"
    }
}
