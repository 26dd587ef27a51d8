/*
 * Shows the quota-exceeded screen in Compose and passes its view model's results on to the
 * activity. The view model is built from data read from the fragment arguments under
 * QUOTA_EXCEEDED_DATA. onCreateView subscribes to the view model's events and returns a
 * ComposeView that draws QuotaExceededScreen. onViewCreated then binds the activity-scoped
 * LoginRedirectUrlViewModel and sends the screen analytics. A success event hands the login
 * response to that activity-scoped model, and an error event shows a toast.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.callbacks.QuotaExceededListenerImpl
import sg.com.selsadex.loginmodule.compose.LoginComposeManager
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlViewModel
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.GALoginData
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.MailingData
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.fragment.exceedquota.model.QuotaExceededData
import sg.com.selsadex.theme.AppTheme

class QuotaExceededFragment : Fragment() {

    /**
     * The view model is created lazily on first access, so getData runs at that point and reads
     * whatever arguments are set then.
     */
    private val viewModel: QuotaExceededViewModel by viewModel { parametersOf(getData()) }
    private val loginManager: LoginManager by inject()
    private val composeManager: LoginComposeManager by inject()
    private lateinit var loginRedirectUrlViewModel: LoginRedirectUrlViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        viewModel.event.observe(viewLifecycleOwner) {
            when (it) {
                is QuotaExceededEvent.Success -> {
                    // The lateinit field is already assigned here, because LiveData delivers only
                    // once the view lifecycle is started, which comes after onViewCreated.
                    loginRedirectUrlViewModel.handleLoginSuccess(it.loginResponse)
                }

                is QuotaExceededEvent.Error -> {
                    Toast.makeText(context, "Error - ${it.message}", Toast.LENGTH_SHORT).show()
                }

                // The event value is nullable, and a null emission is ignored.
                null -> {}
            }
        }
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    QuotaExceededScreen(
                        listener = QuotaExceededListenerImpl(activity, viewModel),
                        model = viewModel,
                        values = composeManager.getComposeValues()
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so it outlives this fragment and is the instance that other
        // ViewModelProvider lookups on the same activity return.
        loginRedirectUrlViewModel = ViewModelProvider(requireActivity())[LoginRedirectUrlViewModel::class.java]
        loginManager.sendQuotaExceededScreenAnalytics(viewModel.gALoginData)
    }

    // Falls back to empty data when the arguments carry none
    private fun getData(): QuotaExceededData {
        var dataModel = QuotaExceededData(emptyList(), "", "", MailingData(), GALoginData())
        val bundle = arguments
        bundle?.let { args ->
            dataModel = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelable(QUOTA_EXCEEDED_DATA, QuotaExceededData::class.java)
            } else {
                args.getParcelable<Parcelable>(QUOTA_EXCEEDED_DATA) as? QuotaExceededData
            } ?: dataModel
        }
        return dataModel
    }

    companion object {
        fun newInstance() = QuotaExceededFragment()

        const val QUOTA_EXCEEDED_DATA = "connected_sessions"
    }
}
