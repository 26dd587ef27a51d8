/*
 * Drives the onboarding screen: it inflates one layout, routes every tappable view to a single
 * shared click callback, and switches which sub-layout is visible according to a requested state.
 * Subclasses supply three of the click targets through abstract extension properties resolved on
 * the inflated root. All other methods work on the stored rootView, so inflate must run first.
 * Until it does, or after dispose, state changes and tutorial advances do nothing. The two
 * migration states also open a dialog, and what happens when it is acknowledged depends on the
 * outcome.
 */
package sg.com.selsadex.appbt.views.bnavigation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.R
import sg.com.selsadex.app.pushnotification.RequestNotificationUseCase
import sg.com.selsadex.appbt.utils.dialog.DialogFactory
import sg.com.selsadex.appbt.views.bnavigation.onboarding.listeners.OnBoardingFragmentViewCallback
import sg.com.selsadex.appbt.views.onboarding.listeners.OnNextListener
import sg.com.selsadex.appbt.views.onboarding.listeners.OnViewListener

abstract class DefaultOnBoardingFragmentViewImpl: OnBoardingFragmentView, KoinComponent {

    /**
     * Resolved lazily through Koin on first use, and used only by the two migration branches of
     * changeState.
     */
    private val dialogFactory: DialogFactory by inject()
    var rootView: View? = null
    /**
     * A single instance receives clicks from all eight views wired in inflate, and it also holds
     * the view listener and notification use case passed in through the setters below.
     */
    var viewCallback = OnBoardingFragmentViewCallback(this)

    private var onNextListener: OnNextListener? = null

    /**
     * For example, LOGIN hides all five containers and then shows loginLayout, while LOADING
     * leaves the current layout visible and adds the progress overlay. If rootView is null,
     * nothing happens.
     */
    override fun changeState(state: OnBoardingFragmentView.State) {
        rootView?.run {
            // The loading overlay is shown on top of the current layout
            if (state != OnBoardingFragmentView.State.LOADING) hideLayouts(this)
            when (state) {
                OnBoardingFragmentView.State.NOTIFICATION -> {
                    findViewById<View>(R.id.notificationLayout).visibility = View.VISIBLE
                }
                OnBoardingFragmentView.State.LOGIN -> {
                    findViewById<View>(R.id.loginLayout).visibility = View.VISIBLE
                }
                OnBoardingFragmentView.State.LOADING -> {
                    findViewById<ConstraintLayout>(R.id.progressContainer).visibility = View.VISIBLE
                }
                OnBoardingFragmentView.State.MIGRATION_SUCCESS -> {
                    findViewById<ConstraintLayout>(R.id.loginMigrationStatusLayout).visibility = View.VISIBLE
                    // Acknowledging the success dialog simulates a tap on continueClick, so
                    // continuing goes through the same viewCallback path as a real tap.
                    dialogFactory.create(context, DialogFactory.Type.SUCCESS, arrayOf(context.getString(R.string.migration_success)), {
                        findViewById<AppCompatTextView>(R.id.continueClick).performClick()
                    }).show()
                }
                OnBoardingFragmentView.State.MIGRATION_FAILURE -> {
                    findViewById<ConstraintLayout>(R.id.loginMigrationStatusLayout).visibility = View.VISIBLE
                    // Acknowledging the failure dialog shows the login layout again on top of the
                    // status layout, without hiding the status layout.
                    dialogFactory.create(context, DialogFactory.Type.ERROR, arrayOf(context.getString(R.string.migration_failure)), {
                        findViewById<View>(R.id.loginLayout).visibility = View.VISIBLE
                    }).show()
                }
                OnBoardingFragmentView.State.WELCOME -> {
                    findViewById<View>(R.id.welcomeLayout).visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is not attached to the container here, because the fragment framework
        // attaches the returned view itself.
        rootView = inflater.inflate(R.layout.fragment_on_boarding, container, false)
        rootView?.run {
            findViewById<AppCompatTextView>(R.id.tncClick).setOnClickListener(viewCallback)
            findViewById<AppCompatTextView>(R.id.privacyClick).setOnClickListener(viewCallback)
            // These three views come from the subclass's extension properties, evaluated with the
            // new root as the receiver.
            welcomeClick.setOnClickListener(viewCallback)
            notiClick.setOnClickListener(viewCallback)
            skipClick.setOnClickListener(viewCallback)
            findViewById<ConstraintLayout>(R.id.loginClick).setOnClickListener(viewCallback)
            findViewById<ConstraintLayout>(R.id.subscribeClick).setOnClickListener(viewCallback)
            findViewById<AppCompatTextView>(R.id.continueClick).setOnClickListener(viewCallback)
        }
        return rootView
    }

    /**
     * Each subclass decides which view in the inflated root serves as this click target. The
     * property is read only once, in inflate.
     */
    abstract val View.welcomeClick: View

    abstract val View.notiClick: View

    abstract val View.skipClick: View

    /**
     * Hides every container before notifying the listener. If rootView is null, the listener is
     * not called either.
     */
    override fun nextTutorial() {
        rootView?.run {
            hideLayouts(this)
            onNextListener?.onNext()
        }
    }

    override fun setListener(listener: OnViewListener) {
        viewCallback.setListener(listener)
    }

    override fun setOnNextListener(listener: OnNextListener) {
        onNextListener = listener
    }

    override fun setRequestNotificationUseCase(requestNotificationUseCase: RequestNotificationUseCase) {
        viewCallback.setRequestNotificationUseCase(requestNotificationUseCase)
    }

    override fun clear() {

    }

    /**
     * After this, changeState and nextTutorial silently do nothing until inflate is called again.
     */
    override fun dispose() {
        rootView = null
    }

    /**
     * Sets all five containers, including the progress overlay, to GONE so that exactly the layout
     * chosen next is visible.
     */
    private fun hideLayouts(rootView: View) {
        rootView.findViewById<View>(R.id.welcomeLayout).visibility = View.GONE
        rootView.findViewById<View>(R.id.notificationLayout).visibility = View.GONE
        rootView.findViewById<View>(R.id.loginLayout).visibility = View.GONE
        rootView.findViewById<ConstraintLayout>(R.id.loginMigrationStatusLayout).visibility = View.GONE
        rootView.findViewById<ConstraintLayout>(R.id.progressContainer).visibility = View.GONE
    }
}
