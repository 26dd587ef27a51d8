/*
 * Hosts the e-paper detail screen for one publication and date, joining an injected
 * DetailActivityView to a DetailViewModel built from the intent extras. In onCreate the view model
 * is created first, then the view is inflated, and only then are the view listener, page download
 * listener and the action and state observers attached. User input goes from the view through the
 * listener into the view model, whose actions and states come back to the view through the
 * observers. Back presses and orientation requests are also routed to the view model.
 */
package sg.com.selsadex.appbt.views.bnavigation.epaper.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.epaper.detail.DetailViewModel
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.DetailActivityViewListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.PageDownloadListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.observers.DetailActionObserver
import sg.com.selsadex.app.views.bnavigation.epaper.detail.observers.DetailStateObserver
import sg.com.selsadex.app.views.login.observer.DialogTokenEmptyObserver
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.dialogs.biometric.WebLoginBiometricDialogFactory

class DetailActivity : BaseActivity() {

    companion object {
        const val PUBLICATION = "detailactivity.publication"
        const val DATE = "detailactivity.date"

        /**
         * Builds an explicit intent carrying the publication and date under the PUBLICATION and
         * DATE keys, which onCreate reads back to build the view model.
         */
        fun startActivity(context: Context, publication: String, date: String) {
            val intent = Intent()
            intent.setClass(context, DetailActivity::class.java)

            intent.putExtra(PUBLICATION, publication)
            intent.putExtra(DATE, date)
            context.startActivity(intent)
        }
    }

    lateinit var viewModel: DetailViewModel

    override fun onBackPressed() {

        // The view reports which mode is open; search and share modes are closed through the view
        // model instead of leaving, so only NONE lets the default back handling run.
        when (activityView.backPressed()) {
            DetailActivityView.ExitState.SEARCH_QUERY -> {
                viewModel.exitSearch()
            }
            DetailActivityView.ExitState.SHARE -> {
                viewModel.shareStop()
            }
            DetailActivityView.ExitState.DISPLAY_SEARCH -> {
                viewModel.exitSearch()
            }
            DetailActivityView.ExitState.NONE -> {
                super.onBackPressed()
            }
        }

    }

    val activityView: DetailActivityView by inject()
    private val loginManager: LoginManager by inject()
    private val webViewUtil: WebViewUtil by inject()
    private val activityLauncher: ActivityLauncher by inject()
    private val webLoginBiometricDialogFactory: WebLoginBiometricDialogFactory by inject { parametersOf(this) }
    /**
     * Kept as a field so that onDestroy removes the same instance that onCreate registered.
     */
    private val dialogTokenEmptyObserver: DialogTokenEmptyObserver = DialogTokenEmptyObserver(
        this,
        webLoginBiometricDialogFactory,
        webViewUtil,
        activityLauncher
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Extras are read with safe calls and are null when absent; both go to the view model as
        // injection parameters, publication first, then date.
        viewModel = getViewModel {
            parametersOf(
                intent?.getStringExtra(PUBLICATION),
                intent?.getStringExtra(DATE)
            )
        }

        val view = activityView.inflate(this, savedInstanceState)

        // inflate may return null, in which case no content view is set here.
        if (view != null) {
            setContentView(view)
        }

        activityView.setOnDetailActivityViewListener(
            DetailActivityViewListener(this, viewModel)
        )
        viewModel.registerPageDownloadListener(PageDownloadListener(viewModel))
        viewModel.observeDetailAction(this, DetailActionObserver(activityView))
        viewModel.observeDetailState(this, DetailStateObserver(viewModel, activityView))
        loginManager.dialogTokenEmptyEvent.observe(this, dialogTokenEmptyObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        activityView.dispose()
        loginManager.dialogTokenEmptyEvent.removeObserver(dialogTokenEmptyObserver)
    }

    override fun onResume() {
        super.onResume()
        allowScreenOrientation()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(requestedOrientation)
        // Every orientation request also ends any zoom in the view model.
        viewModel.zoomEnd()
    }
}
