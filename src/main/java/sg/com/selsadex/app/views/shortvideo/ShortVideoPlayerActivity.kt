package sg.com.selsadex.app.views.shortvideo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import org.apache.commons.io.SharedCallback
import org.koin.core.parameter.parametersOf
import sg.com.selsadex.app.base.BaseActivity
import sg.com.selsadex.app.databinding.ActivityShortVideoPlayerBinding
import sg.com.selsadex.app.views.compose.data.ArticleListItem
import sg.com.selsadex.appbt.utils.Utils

/**
 * The short video player screen, opened through [launch] on a selected video and the pinned ids
 * to show first: a vertical pager of the short videos that [ShortVideoViewModel] pages in, where
 * the page that settles on screen plays and the one it replaces pauses; back and the close button
 * finish it.
 */
class ShortVideoPlayerActivity : BaseActivity() {

    /** Where the player was opened from, as its events report it. */
    val from: String get() = intent.getStringExtra(KEY_FROM) ?: ""

    val viewModel: ShortVideoViewModel by lazy(
        ShortVideoViewModelProvider(this, null, null) {
            parametersOf(Utils.isTablet(), intent.getStringExtra(KEY_PIN_IDS) ?: "")
        }
    )
    val playerListener: Lazy<ShortVideoPlayerListener> = lazy(InjectShortVideoPlayerListener(this, null, null))
    val commonErrorHandler = lazy(InjectCommonErrorHandler(this, null, null))
    private val brightCoveVideoManager = lazy(InjectBrightCoveVideoManager(this, null, null))

    private lateinit var binding: ActivityShortVideoPlayerBinding
    var adapter: ShortVideoAdapter? = null
        private set
    /** The page now playing; the scroll listener moves it to the page that settles on screen. */
    var currentViewHolder: ShortVideoAdapter.VideoViewHolder? = null
    /** The onboarding overlay over the pager, hidden by a tap. */
    val overlayView: View? get() = if (::binding.isInitialized) binding.shortVideoOnboardingLayout else null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShortVideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The close button keeps its margin below the status bar.
        ViewCompat.setOnApplyWindowInsetsListener(binding.buttonClose, SharedCallback(this, 0))
        binding.buttonClose.setOnClickListener(ShortVideoCloseClickListener(this, 0))
        binding.shortVideoOnboardingLayout.setOnClickListener(ShortVideoCloseClickListener(this, 1))
        onBackPressedDispatcher.addCallback(this, BackPressCallback(this))

        viewModel.errorLiveData.observe(this, ShortVideoPlayerCallback(this, 0)::invoke)
        viewModel.articlesLiveData.observe(this, ShortVideoPlayerCallback(this, 1)::invoke)
        viewModel.closeActivity.observe(this, ShortVideoPlayerCallback(this, 2)::invoke)
    }

    /** Builds the pager on the first page of videos; the pages that follow are appended to it. */
    fun initUI(articles: List<ArticleListItem>) {
        val adapter = ShortVideoAdapter(
            brightCoveVideoManager.value,
            articles.toMutableList(),
            intent.getStringExtra(KEY_SELECTED_ARTICLE_ID),
            playerListener.value,
            ScrollToNextVideoListener(this),
            viewModel,
            from
        )
        this.adapter = adapter
        binding.videoRecyclerView.layoutManager = LinearLayoutManager(this)
        PagerSnapHelper().attachToRecyclerView(binding.videoRecyclerView)
        binding.videoRecyclerView.adapter = adapter
        binding.videoRecyclerView.addOnScrollListener(VideoScrollListener(this))
    }

    /** Once the first page is laid out, it becomes the page that plays. */
    fun initCurrentPlayingViewHolder() {
        binding.videoRecyclerView.post {
            val holder = binding.videoRecyclerView.findViewHolderForAdapterPosition(0)
            if (holder is ShortVideoAdapter.VideoViewHolder) {
                currentViewHolder = holder
                holder.setSelectedToPlay(true)
                holder.updateFrom(from)
                holder.playVideo()
            }
        }
    }

    /** The error page's retry: loads the first page again. */
    fun handleActionsForeErrorPage() {
        viewModel.getShortVideoList()
    }

    fun scrollToNextVideo() {
        val layoutManager = binding.videoRecyclerView.layoutManager as? LinearLayoutManager ?: return
        val next = layoutManager.findFirstVisibleItemPosition() + 1
        if (next != RecyclerView.NO_POSITION && next < (adapter?.itemCount ?: 0)) {
            binding.videoRecyclerView.smoothScrollToPosition(next)
        }
    }

    override fun onPause() {
        super.onPause()
        currentViewHolder?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        currentViewHolder?.playVideo()
    }

    override fun onDestroy() {
        adapter?.destroy()
        super.onDestroy()
    }

    companion object {
        private const val KEY_SELECTED_ARTICLE_ID = "KEY_SELECTED_ARTICLE_ID"
        private const val KEY_PIN_IDS = "KEY_PIN_IDS"
        private const val KEY_FROM = "KEY_FROM"

        fun launch(context: Context, selectedArticleId: String, pinIds: String, from: String = "") {
            val intent = Intent(context, ShortVideoPlayerActivity::class.java)
            intent.putExtra(KEY_SELECTED_ARTICLE_ID, selectedArticleId)
            intent.putExtra(KEY_PIN_IDS, pinIds)
            intent.putExtra(KEY_FROM, from)
            context.startActivity(intent)
        }
    }
}
