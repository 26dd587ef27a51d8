/*
 * Runs the onboarding screen with no bottom navigation. It wires an injected view, a view model
 * and a listener factory, and hands view-model actions to OnBoardingFragmentObserver, which
 * changes view states or navigates. Setup follows the lifecycle: onCreate passes the notification
 * use case to the view, onCreateView sets the listener, inflates and registers observers,
 * onViewCreated starts the remote-config fetch, and onDestroyView disposes the view. A login
 * request opens a chooser, and a successful result calls back through onViewListener.
 */
package sg.com.selsadex.app.views.bnavigation.onboarding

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
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingFragmentView

class OnBoardingFragment : BaseFragment(), OnNextListener {

    companion object {
        /**
         * Sent with the chooser in startActivityForResult and matched again in onActivityResult.
         */
        const val REQUEST_CODE_LOGIN = 101
    }

    /**
     * Nothing in this class assigns it, so while it stays null a successful login result has no
     * effect.
     */
    var onViewListener: OnViewListener? = null

    val rootView by inject<OnBoardingFragmentView>()
    private val viewModel by viewModel<OnBoardingViewModel>()
    /**
     * Lazy, so the factory and its dispatcher are built on first use. Only
     * OnBoardingNavigation.REQUEST_CODE_LOGIN launches anything; the when has no else branch, so
     * any other code does nothing.
     */
    private val viewListenerFactory by inject<OnBoardingViewListenerFactory> {
        parametersOf(
            ActionDispatcher<Int, Int> {
                when (it) {
                    OnBoardingNavigation.REQUEST_CODE_LOGIN -> startActivityForResult(
                        Intent.createChooser(viewModel.intentLogin, "Select App"),
                        REQUEST_CODE_LOGIN
                    )
                }
            }
        )
    }

    /**
     * Each of these five overrides returns false.
     */
    override fun isSTVisibleBottomNavView(): Boolean = false

    override fun isBTVisibleBottomNavView(): Boolean = false

    override fun isBHVisibleBottomNavView(): Boolean = false

    override fun isTMVisibleBottomNavView(): Boolean = false

    override fun isZBVisibleBottomNavView(): Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Both 101 and 200 are handled the same way. Only RESULT_OK continues, so a cancelled
            // chooser leaves the screen as it was.
            REQUEST_CODE_LOGIN, 200 -> {
                if (resultCode == Activity.RESULT_OK) {
                    onViewListener?.continueClicked()
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before onCreateView inflates the view.
        rootView.requestNotificationUseCase = requestNotificationUseCase
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before inflate, so the view holds the listener by the time it is built.
        rootView.onNextListener = this
        val view = rootView.inflate(inflater, container, savedInstanceState)


        // Tied to viewLifecycleOwner, so both observers are dropped with the view and registered
        // again on every onCreateView.
        viewModel.observeOnBoardingActionLiveData(
            viewLifecycleOwner,
            OnBoardingFragmentObserver(view = rootView, onBoardingFragment = this)
        )


        viewModel.fetchActivateResultLiveData.observe(
            viewLifecycleOwner,
            OnBoardingObservers.OnBoardingActivateResultObserver()
        )


        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the inflate in onCreateView, since the same injected rootView is reused for
        // each new view.
        rootView.dispose()
    }

    override fun onNext() {
        viewModel.nextTutorial()
    }


    override fun onResume() {
        super.onResume()

        // Runs on every resume, including a return from the login chooser.
        viewModel.fragmentResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once per created view, so a recreated view fetches again.
        viewModel.fetchAndActivateRemoteConfig()

    }
}
