/*
 * Base onboarding view that inflates one layout holding several sections and shows one section at
 * a time by toggling visibility. Inflate wires every tappable element to a single
 * OnBoardingFragmentViewCallback, which also receives the notification use case and the view
 * listener passed in. Subclasses supply three of those elements through the abstract View
 * extension properties. changeState hides all sections and then reveals the one for the state,
 * except LOADING, which only adds the progress overlay. inflate must run before changeState or
 * nextTutorial, which do nothing while rootView is null, and dispose sets it back to null.
 */
package sg.com.selsadex.app.views.bnavigation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.appbt.utils.dialog.DialogFactory
import sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.OnBoardingFragmentViewCallback
import sg.com.selsadex.appbt.views.onboarding.listeners.OnNextListener
import sg.com.selsadex.appbt.views.onboarding.listeners.OnViewListener
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingFragmentView

abstract class DefaultOnBoardingFragmentViewImpl : OnBoardingFragmentView,
    KoinComponent {
    /**
     * Receives the advance call from nextTutorial; until setOnNextListener is called it stays null
     * and nextTutorial only hides the sections.
     */
    private var onNextListener: OnNextListener? = null
    /**
     * Set by inflate and cleared by dispose; every state change checks it, so calls outside that
     * window are ignored.
     */
    var rootView: View? = null
    /**
     * One callback instance is the click listener for all eight tappable views, so it must tell
     * the taps apart itself; it is given this view when built.
     */
    var viewCallback = OnBoardingFragmentViewCallback(this)
    /**
     * Resolved from Koin lazily on first use, which happens at the first migration result.
     */
    private val dialogFactory: DialogFactory by inject()
    override fun inflate(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false, so the returned view is left for the caller to attach.
        rootView = inflater.inflate(AppResources.layout.fragment_on_boarding, container, false)
        rootView?.run {
            findViewById<AppCompatTextView>(AppResources.id.tncClick).setOnClickListener(viewCallback)
            findViewById<AppCompatTextView>(AppResources.id.privacyClick).setOnClickListener(viewCallback)
            welcomeClick.setOnClickListener(viewCallback)
            notiClick.setOnClickListener(viewCallback)
            skipClick.setOnClickListener(viewCallback)
            findViewById<ConstraintLayout>(AppResources.id.loginClick).setOnClickListener(viewCallback)
            findViewById<ConstraintLayout>(AppResources.id.subscribeClick).setOnClickListener(viewCallback)
            findViewById<AppCompatTextView>(AppResources.id.continueClick).setOnClickListener(viewCallback)
        }
        return rootView
    }

    /**
     * Subclasses return these three tappable views from the inflated root; inflate reads them
     * once, with rootView as the receiver.
     */
    abstract val View.welcomeClick: View
    abstract val View.notiClick: View
    abstract val View.skipClick: View

    override fun setRequestNotificationUseCase(requestNotificationUseCase: RequestNotificationUseCase) {
        viewCallback.setRequestNotificationUseCase(requestNotificationUseCase)
    }

    override fun setListener(listener: OnViewListener) {
        viewCallback.setListener(listener)
    }

    override fun setOnNextListener(listener: OnNextListener) {
        this.onNextListener = listener
    }

    /**
     * Hides all five sections, including the progress overlay, so that exactly one can be revealed
     * afterwards.
     */
    private fun hideLayouts(rootView: View) {
        rootView.findViewById<View>(AppResources.id.welcomeLayout).visibility = View.GONE
        rootView.findViewById<View>(AppResources.id.notificationLayout).visibility = View.GONE
        rootView.findViewById<View>(AppResources.id.loginLayout).visibility = View.GONE
        rootView.findViewById<ConstraintLayout>(AppResources.id.loginMigrationStatusLayout).visibility = View.GONE
        rootView.findViewById<ConstraintLayout>(AppResources.id.progressContainer).visibility = View.GONE
    }

    override fun changeState(state: OnBoardingFragmentView.State) {
        rootView?.let {
            // LOADING skips the reset so the progress overlay appears over whatever section is
            // already visible, while every other state starts from all sections hidden. For
            // example, WELCOME after NOTIFICATION hides notificationLayout and shows
            // welcomeLayout, but LOADING after WELCOME leaves welcomeLayout showing under the
            // overlay.
            if (state != OnBoardingFragmentView.State.LOADING) hideLayouts(it)
            when (state) {
                OnBoardingFragmentView.State.WELCOME -> it.findViewById<View>(AppResources.id.welcomeLayout).visibility = View.VISIBLE
                OnBoardingFragmentView.State.NOTIFICATION -> it.findViewById<View>(AppResources.id.notificationLayout).visibility = View.VISIBLE
                // Both migration outcomes show the same status section plus a dialog whose
                // callback calls clear, which does nothing here but stays open for subclasses to
                // override.
                OnBoardingFragmentView.State.MIGRATION_SUCCESS -> {
                    it.findViewById<ConstraintLayout>(AppResources.id.loginMigrationStatusLayout).visibility = View.VISIBLE
                    dialogFactory.create(it.context, DialogFactory.Type.SUCCESS, arrayOf(it.context.getString(AppResources.string.migration_success)), {
                        clear()
                    }).show()
                }
                OnBoardingFragmentView.State.MIGRATION_FAILURE -> {
                    it.findViewById<ConstraintLayout>(AppResources.id.loginMigrationStatusLayout).visibility = View.VISIBLE
                    dialogFactory.create(it.context, DialogFactory.Type.ERROR, arrayOf(it.context.getString(AppResources.string.migration_failure)), {
                        clear()
                    }).show()
                }
                OnBoardingFragmentView.State.LOGIN -> it.findViewById<View>(AppResources.id.loginLayout).visibility = View.VISIBLE
                // These four states end with every section hidden and none shown, since the reset
                // above has already run.
                OnBoardingFragmentView.State.WELCOME_LEARN_MALAY -> {
                    //Nothing to handle
                }
                OnBoardingFragmentView.State.FIND_HALAL_SPOT -> {
                    //Nothing to handle
                }
                OnBoardingFragmentView.State.VIDEO_AND_PODCAST -> {
                    //Nothing to handle
                }
                OnBoardingFragmentView.State.SUBSCRIBE_PREMIUM -> {
                    //Nothing to handle
                }
                OnBoardingFragmentView.State.LOADING -> it.findViewById<ConstraintLayout>(AppResources.id.progressContainer).visibility = View.VISIBLE
            }
        }
    }

    override fun clear() {
        //Nothing to handle
    }

    /**
     * Hides every section before handing control to the next listener; while rootView is null
     * neither step happens.
     */
    override fun nextTutorial() {
        rootView?.run {
            hideLayouts(this)
            onNextListener?.onNext()
        }
    }

    /**
     * Dropping the root makes later changeState and nextTutorial calls do nothing until inflate
     * runs again.
     */
    override fun dispose() {
        rootView = null
    }
}
