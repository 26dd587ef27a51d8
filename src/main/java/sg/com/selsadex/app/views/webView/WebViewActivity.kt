/*
 * Shows a URL in a web screen, with a podcast player hosted in the same activity. `launch` packs
 * the URL, title and analytics string into intent extras, and `onCreate` reads them back under the
 * same keys. `onCreate` first inflates the injected view and then passes it the URL and title.
 * After that it wires back handling, the fragment manager and the player. Player visibility and
 * expansion are observed for the activity's lifecycle, and `onDestroy` removes the podcast
 * listener.
 */
package sg.com.selsadex.app.views.webView

import android.content.Context
import android.content.Intent
import android.os.Bundle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.eventbus.viewModel.VisibleScreenEventsVM
import sg.com.selsadex.app.views.bnavigation.home.ObserverFunctionAdapter
import sg.com.selsadex.app.views.bnavigation.home.viewpagerhome.ViewPagerHomeDispatcher
import sg.com.selsadex.app.views.bnavigation.onboarding.ActionDispatcher
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.observers.PodcastPlayerVisibilityObserver
import sg.com.selsadex.app.views.podcast.PodcastVM
import sg.com.selsadex.appbt.eventbus.viewModel.VisibleScreen
import app.observers.ObserverDispatcher

class WebViewActivity : BaseActivity() {
    private val webViewModel: WebViewViewModel by viewModel()

    private val webViewActivityView: WebViewActivityView by inject()

    private val podcastVm: PodcastVM by viewModel()

    private val visibleScreenEventsVm: VisibleScreenEventsVM by viewModel()

    fun getView(): WebViewActivityView = webViewActivityView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later call to the view comes after this inflation, and the inflated result becomes
        // the content view.
        setContentView(getView().inflate(this, savedInstanceState))

        // Each extra is applied only when present. `launch` always sets all three keys, but a null
        // title or analytics value reads back as null and is skipped.
        intent.getStringExtra("KEY_DEEPLINK_URL")?.let {
            getView().displayUrl(it)
        }
        intent.getStringExtra("KEY_DEEPLINK_TITLE")?.let {
            getView().displayTitle(it)
        }
        intent.getStringExtra(KEY_ANALYTIC_INFO)?.let {
            webViewModel.sendAnalytic(it)
        }

        getView().onBackPressed(ActionDispatcher(this, 24))
        getView().setFragmentManager(supportFragmentManager)
        getView().createPodcastPlayer()

        podcastVm.apply {
            setup()
            observePodcastPlayerVisibilityState(
                this@WebViewActivity,
                PodcastPlayerVisibilityObserver(
                    getView()
                )
            )
        }

        visibleScreenEventsVm.sendVisibleScreen(VisibleScreen.WebViewActivity)
        // Player visibility now has two observers, the view-facing observer registered in the
        // `apply` block and this dispatcher, and both are tied to this activity's lifecycle.
        podcastVm.observePodcastPlayerVisibilityState(
            this@WebViewActivity,
            ObserverDispatcher(this@WebViewActivity, 13)
        )
        podcastVm.isPodcastPlayerExpanded()
            .observe(
                this@WebViewActivity,
                ObserverFunctionAdapter(
                    ViewPagerHomeDispatcher(
                        this@WebViewActivity,
                        26
                    ),
                    0.toShort()
                )
            )
    }

    override fun onDestroy() {
        // The listener is removed before the base class tears the activity down.
        podcastVm.apply { removeListener() }
        super.onDestroy()
    }

    companion object {
        /**
         * The two deeplink keys are repeated as literals in `onCreate` and `launch`, so changing
         * either key means changing both places.
         */
        const val KEY_ANALYTIC_INFO = "KEY_ANALYTIC_INFO"

        fun launch(
            context: Context,
            url: String,
            title: String? = null,
            analyticInfo: String? = null
        ) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("KEY_DEEPLINK_URL", url)
            intent.putExtra("KEY_DEEPLINK_TITLE", title)
            intent.putExtra(KEY_ANALYTIC_INFO, analyticInfo)
            context.startActivity(intent)
        }
    }
}
