/*
 * Shows a web page in an activity. launch packs a URL, a cookie string, a title and a mode flag
 * into an intent, and onCreate reads them back and passes them to a SeamlessLoginView taken from
 * the Koin scope. onCreate inflates that view first, then loads the page, sets the title, wires
 * back handling, creates the podcast player and connects PodcastVM visibility updates to it.
 * onDestroy removes the view model's listener.
 */
package sg.com.selsadex.app.views.details.seamlesslogin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.observers.PodcastPlayerVisibilityObserver
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.usecases.getMiniPlayerBottomPosition
import sg.com.selsadex.appbt.views.details.seamlesslogin.SeamlessLoginView
import sg.com.selsadex.app.views.podcast.PodcastVM

class SeamlessLoginWebViewActivity : BaseActivity() {

    /**
     * Resolved lazily, so the first getter call in onCreate creates it, and later calls return the
     * same instance.
     */
    private val loginView by lazy { getKoinScope().get<SeamlessLoginView>() }
    private val podcastVM by viewModel<PodcastVM>()

    fun getSeamlessLoginView(): SeamlessLoginView {
        return loginView
    }

    override fun onBackPressed() {
        // The activity closes by default handling only when the web view cannot step back.
        if (!getSeamlessLoginView().goBackInWebView()) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(getSeamlessLoginView().inflate(layoutInflater, savedInstanceState))

        val url = intent.getStringExtra(KEY_URL)
        val cookieString = intent.getStringExtra(KEY_COOKIE_STRING)
        val sectionTitle = intent.getStringExtra(KEY_SECTION_TITLE)
        val isGamificationMode = intent.getBooleanExtra(KEY_IS_GAMIFICATION_MODE, false)

        // If the URL or cookie extra is missing, no page loads, but the title and player setup
        // still run.
        if (url != null && cookieString != null) {
            getSeamlessLoginView().loadWebView(url, cookieString, isGamificationMode)
        }

        getSeamlessLoginView().setTitle(sectionTitle)
        // The view's own back control calls onBackPressed, so it tries web history first, just
        // like the system back key.
        getSeamlessLoginView().onBackPressed {
            onBackPressed()
        }
        getSeamlessLoginView().setFragmentManager(supportFragmentManager)
        getSeamlessLoginView().createPodcastPlayer()
        podcastVM.setup()
        podcastVM.observePodcastPlayerVisibilityState(
            this,
            PodcastPlayerVisibilityObserver(getSeamlessLoginView())
        )
        podcastVM.observePodcastPlayerVisibilityState(this) {}
    }

    override fun onDestroy() {
        // Runs before super.onDestroy, so the listener is removed while the activity is still
        // alive.
        podcastVM.removeListener()
        super.onDestroy()
    }

    public override fun onResume() {
        super.onResume()
        // If the container is missing or its params are not ConstraintLayout params, nothing
        // changes. Otherwise each resume resets the bottom margin to the mini player position
        // computed with both flags false.
        findViewById<FrameLayout>(AppResources.id.collapseContainer)?.let {
            val params = it.layoutParams as? ConstraintLayout.LayoutParams
            if (params != null) {
                params.bottomMargin = resources.getMiniPlayerBottomPosition(false, false)
                it.layoutParams = params
            }
        }
    }

    companion object {

        const val KEY_URL = "sg.com.selsadex.app.views.details.seamlesslogin.KEY_URL"
        const val KEY_COOKIE_STRING =
            "sg.com.selsadex.app.views.details.seamlesslogin.KEY_COOKIE_STRING"
        const val KEY_SECTION_TITLE =
            "sg.com.selsadex.app.views.details.seamlesslogin.KEY_SECTION_TITLE"

        const val KEY_IS_GAMIFICATION_MODE =
            "sg.com.selsadex.app.views.details.seamlesslogin.KEY_IS_GAMIFICATION_MODE"

        fun launch(
            context: Context,
            url: String,
            cookieString: String,
            title: String? = "",
            isGamificationMode: Boolean = false,
        ) {
            context.startActivity(Intent(context, SeamlessLoginWebViewActivity::class.java).apply {
                putExtra(KEY_URL, url)
                putExtra(KEY_COOKIE_STRING, cookieString)
                putExtra(KEY_SECTION_TITLE, title)
                putExtra(KEY_IS_GAMIFICATION_MODE, isGamificationMode)

                // CLEAR_TOP removes activities above an existing instance of this one, and
                // NEW_TASK lets a non-activity context start it.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            })
        }
    }
}
