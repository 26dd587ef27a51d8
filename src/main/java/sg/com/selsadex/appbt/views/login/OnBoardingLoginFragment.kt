/*
 * Hosts the Compose onboarding login screen and passes fragment callbacks on to its view model.
 * View creation registers a remote-config result observer tied to the view lifecycle, and
 * onViewCreated then starts the fetch. onResume and successful login results are forwarded as view
 * model calls.
 */
package sg.com.selsadex.appbt.views.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.bnavigation.FetchActivateResultObserver
import sg.com.selsadex.appbt.views.login.compose.OnBoardingLoginScreen
import sg.com.selsadex.appbt.views.onboarding.usecases.OnBoardingViewListenerFactory

class OnBoardingLoginFragment : BaseFragment() {

    companion object {
        const val REQUEST_CODE_LOGIN = 101
    }

    internal val viewModel: OnBoardingLoginViewModel by viewModel()
    internal val viewListenerFactory: OnBoardingViewListenerFactory by inject { parametersOf(this) }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both 101 and the literal 200 are accepted, and only RESULT_OK continues, so a cancelled
        // login leaves the screen as it is.
        if (REQUEST_CODE_LOGIN == requestCode || 200 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onEvent(OnBoardingUIEvent.Continue)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again when the view is recreated.
        viewModel.observeFetchActivateResultLiveData(
            viewLifecycleOwner,
            FetchActivateResultObserver(
                this,
                2
            )
        )
        return ComposeView(requireContext()).apply {
            setContent {
                OnBoardingLoginScreen()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has registered the observer, so the fetch result has a listener.
        viewModel.fetchAndActivateRemoteConfig()
    }

    override fun isZBVisibleBottomNavView(): Boolean {
        return false
    }
}
