package sg.com.selsadex.app.views.bnavigation.epaper.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.appbt.utils.WebViewUtil
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.DetailActivityViewListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.listeners.PageDownloadListener
import sg.com.selsadex.app.views.bnavigation.epaper.detail.observers.DetailActionObserver
import sg.com.selsadex.app.views.bnavigation.epaper.detail.observers.DetailStateObserver
import sg.com.selsadex.app.views.login.observer.DialogTokenEmptyObserver
import sg.com.selsadex.loginmodule.LoginManager
import sg.com.selsadex.loginmodule.dialogs.biometric.WebLoginBiometricDialogFactory
import sg.com.selsadex.appbt.views.bnavigation.epaper.detail.DetailActivityView

class DetailActivity : BaseActivity() {

    companion object {
        const val DATE = "detailactivity.date"
        const val PUBLICATION = "detailactivity.publication"

        /**
         * No FLAG_ACTIVITY_NEW_TASK is set, so the context passed in should be an Activity.
         */
        fun startActivity(context: Context, publication: String, date: String) {
            val intent = Intent().apply {
                setClass(context, DetailActivity::class.java)
                putExtra(PUBLICATION, publication)
                putExtra(DATE, date)
            }
            context.startActivity(intent)
        }
    }

    /** @see onCreate */
    private val activityView by inject<DetailActivityView>(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    // The publication and date from the launching intent are passed to the view model
    private val viewModel: DetailViewModel by viewModel {
        // If the activity was started without these extras, the view model receives null for each
        // missing one.
        parametersOf(
            this.intent?.getStringExtra(PUBLICATION),
            this.intent?.getStringExtra(DATE)
        )
    }

    private val loginManager by inject<LoginManager>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val webViewUtil by inject<WebViewUtil>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val activityLauncher by inject<ActivityLauncher>(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val dialogFactory by inject<WebLoginBiometricDialogFactory>(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        parameters = { parametersOf(this) }
    )

    /**
     * Reading the injected properties here resolves them when the activity is constructed, before
     * onCreate runs.
     */
    private val dialogTokenEmptyObserver = DialogTokenEmptyObserver(
        this,
        dialogFactory,
        webViewUtil,
        activityLauncher
    )

    /**
     * The view reports which mode is open. Search and share are closed in the view model instead
     * of leaving the screen, and any other state exits normally.
     */
    override fun onBackPressed() {
        when (activityView.backPressed()) {
            DetailActivityView.ExitState.DISPLAY_SEARCH -> viewModel.exitSearch()
            DetailActivityView.ExitState.SHARE -> viewModel.shareStop()
            DetailActivityView.ExitState.SEARCH_QUERY -> viewModel.exitSearch()
            else -> super.onBackPressed()
        }
    }

    /**
     * Standard Android Lifecycle method. We ask the view to perform the inflation logic on our
     * behalf and then set up the appropriate listeners/observers all with the context of this
     * activity.
     *
     * @see onDestroy
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // We ask the view to perform the inflation logic on our behalf
        activityView.inflate(this, savedInstanceState)?.let(::setContentView)

        // We configure our receivers of user interaction events
        activityView.setOnDetailActivityViewListener(DetailActivityViewListener(this, viewModel))
        viewModel.registerPageDownloadListener(PageDownloadListener(viewModel))

        // We configure our data flow from the viewmodel into the activity view renderer
        viewModel.observeDetailAction(this, DetailActionObserver(activityView))
        viewModel.observeDetailState(this, DetailStateObserver(viewModel, activityView))

        // Token empty alert
        loginManager.dialogTokenEmptyEvent.observe(this, dialogTokenEmptyObserver)
    }

    /**
     * We cleanup any resources held by the activity to ensure that we don't leak any objects
     * after this point.
     */
    override fun onDestroy() {
        super.onDestroy()
        activityView.dispose()
        loginManager.dialogTokenEmptyEvent.removeObserver(dialogTokenEmptyObserver)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so it reaches setRequestedOrientation below and ends any zoom.
        allowScreenOrientation()
    }

    /**
     * Every orientation request, including the one made in onResume, ends the current zoom so the
     * page is not left zoomed after a rotation.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(requestedOrientation)

        viewModel.zoomEnd()
    }
}
