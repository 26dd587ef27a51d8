/*
 * Runs the onboarding screen by passing its layout and button handling to an injected
 * OnBoardingFragmentView, and driving it from OnBoardingViewModel. In onCreate the view gets the
 * inherited notification use case. In onCreateView it gets the next listener, is inflated, and
 * starts receiving onboarding actions through OnBoardingFragmentObserver. onViewCreated then
 * starts the remote config fetch, and its result installs the button listener. A successful login
 * result later replays "continue" on that listener.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import sg.com.selsadex.app.base.BaseFragment
import sg.com.selsadex.appbt.views.onboarding.OnBoardingViewModel
import sg.com.selsadex.appbt.views.onboarding.listeners.OnNextListener
import sg.com.selsadex.appbt.views.onboarding.listeners.OnViewListener
import sg.com.selsadex.appbt.views.onboarding.usecases.OnBoardingViewListenerFactory

class OnBoardingFragment : BaseFragment(), OnNextListener {

    val rootView: OnBoardingFragmentView by inject()
    private val viewModel: OnBoardingViewModel by viewModel()
    /**
     * parametersOf(this) hands this fragment to the factory's Koin definition.
     */
    private val viewListenerFactory: OnBoardingViewListenerFactory by inject { parametersOf(this) }
    /**
     * Stays null until the first fetch result arrives, so a login result delivered earlier is
     * dropped by the safe call.
     */
    private var viewListener: OnViewListener? = null

    companion object {
        const val REQUEST_CODE_LOGIN = 101
    }

    override fun isBHVisibleBottomNavView(): Boolean {
        return false
    }

    override fun isBTVisibleBottomNavView(): Boolean {
        return false
    }

    override fun isSTVisibleBottomNavView(): Boolean {
        return false
    }

    override fun isTMVisibleBottomNavView(): Boolean {
        return false
    }

    override fun isZBVisibleBottomNavView(): Boolean {
        return false
    }

    /**
     * Only RESULT_OK for REQUEST_CODE_LOGIN or request code 200 resumes the flow; a cancelled
     * login leaves the current state unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ((requestCode == REQUEST_CODE_LOGIN || requestCode == 200)
            && resultCode == Activity.RESULT_OK
        ) {
            viewListener?.continueClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView.setRequestNotificationUseCase(requestNotificationUseCase)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView.setOnNextListener(this@OnBoardingFragment)
        val inflate = rootView.inflate(inflater, container, savedInstanceState)
        viewModel.observeOnBoardingActionLiveData(
            this,
            OnBoardingFragmentObserver(rootView, this)
        )
        // A failed fetch clears the view. Either way the view's buttons get their listener, whose subscribe strategy
        // reads the fetched config (as FetchActivateResultObserver's kind 2 does for the onboarding login screen).
        viewModel.fetchActivateResultLiveData.observe(viewLifecycleOwner) {
            // Every emission builds a fresh listener and replaces the previous one in both the
            // field and the view.
            viewListener = viewListenerFactory.create().also(rootView::setListener)
            // A null value counts as a failure, the same as false.
            val isSuccessful = it == true
            if (!isSuccessful) {
                rootView.clear()
            }
        }
        return inflate
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rootView.dispose()
    }

    /**
     * The view calls this through OnNextListener; the resulting state returns via
     * OnBoardingFragmentObserver.
     */
    override fun onNext() {
        viewModel.nextTutorial()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including when the user returns from a login screen.
        viewModel.fragmentResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Started here, after onCreateView has registered the fetch result observer on
        // viewLifecycleOwner.
        viewModel.fetchAndActivateRemoteConfig()
    }
}
