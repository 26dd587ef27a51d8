/*
 * Implements the article details screen as a ViewPager of article pages, along with the toolbar
 * back button, the bookmark button state, a podcast player fragment and a text-to-speech speed
 * seek bar. Call inflate first, because it sets the lateinit binding, then setup, which attaches
 * the pager adapter and stores the fragment manager, before setupFragments or setOnArticleChange.
 * The list field mirrors the adapter's article list so that page-selection callbacks can map a
 * position back to an ArticleInfo. The podcast player methods find the player fragment by one
 * shared tag and do nothing while no fragment manager has been set.
 */
package sg.com.selsadex.app.views.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import sg.com.selsadex.app.R
import sg.com.selsadex.app.databinding.ActivityArticleDetailBinding
import sg.com.selsadex.app.utils.TextToSpeechUtils
import sg.com.selsadex.app.views.bnavigation.home.BookmarkState
import sg.com.selsadex.app.views.bnavigation.play.podcast.player.PodcastPlayerFragment
import sg.com.selsadex.app.views.details.listeners.ArticleChangeListener
import sg.com.selsadex.app.views.details.listeners.DetailsViewCallback
import sg.com.selsadex.app.views.details.listeners.OnViewListener
import sg.com.selsadex.app.views.details.listeners.SpeechClickListener
import sg.com.selsadex.app.views.details.usecases.TranslationGAUseCase
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState
import sg.com.selsadex.bigbrother.core.data.From
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.texttospeech.external.TTSStatus
import sg.com.selsadex.appbt.views.details.ButtonViewStates

abstract class BaseArticleDetailsActivityViewImpl : ArticleDetailsActivityView {
    lateinit var binding: ActivityArticleDetailBinding
    val viewCallback = DetailsViewCallback()
    var supportFragmentManager: FragmentManager? = null
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Articles in pager order, as last passed to setupFragments; onPageSelected indexes into it,
     * so it must stay in the same order as the adapter's list, and while it is empty any position
     * is out of range.
     */
    var list: List<ArticleInfo> = listOf()

    internal var translationGAUseCase: TranslationGAUseCase? = null

    companion object {
        private const val PLAYER_FRAGMENT_TAG = "ARTICLE_DETAIL_PODCAST_PLAYER_FRAGMENT"
    }

    override fun inflate(inflater: LayoutInflater, container: ViewGroup?, savedInstance: Bundle?): View? {
        // Inflated with no parent and attachToParent false, so the container argument is not used
        // and the caller must attach the returned root.
        binding = ActivityArticleDetailBinding.inflate(inflater, null, false)
        binding.toolbarDetails.btnBack.setOnClickListener {
            viewCallback.backPressed()
        }
        return binding.root
    }

    override fun dispose() {}

    override fun setup(fragmentManager: FragmentManager) {
        this.supportFragmentManager = fragmentManager
        binding.articleViewPager.apply {
            adapter = ArticleDetailsViewPageAdapter(fragmentManager)
        }
    }

    override fun setOnViewListener(listener: OnViewListener) {
        viewCallback.setViewListener(listener)
    }

    override fun setOnArticleChange(listener: ArticleChangeListener) {
        with(binding.articleViewPager) {
            // clear out the previous listener, before adding the changed listener
            clearOnPageChangeListeners()

            // Kept in a field so the posted call below can invoke the same listener directly.
            pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {

                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // noop
                }

                override fun onPageSelected(position: Int) {
                    val info = list[position]
                    listener.onArticleChange(info)
                }
            }

            addOnPageChangeListener(pageChangeListener!!)
            // Posting defers the call until the pager has handled pending work, so the listener
            // also reports the page already shown, which adding the listener alone would not do
            // because no page change occurs.
            post {
                // will trigger the listener above
                pageChangeListener?.onPageSelected(currentItem)
            }
        }
    }

    override fun getCurrentPosition() = binding.articleViewPager.currentItem

    override fun setupFragments(articleId: String, articleList: List<ArticleInfo>, from: String) {
        val pagerAdapter = binding.articleViewPager.adapter as ArticleDetailsViewPageAdapter

        // Only the opened article keeps the caller's from value and every other article gets
        // From.SWIPE.value; for example, ids a, b and c opened on b give b the caller's source and
        // give a and c the swipe source.
        val articleListWithCurrent = articleList.map { article ->
            val trackingFrom = if (article.id == articleId) from else From.SWIPE.value
            article.copy(from = trackingFrom)
        }

        this.list = articleListWithCurrent

        pagerAdapter.setArticleList(articleListWithCurrent)
        // indexOfFirst returns -1 when articleId is not in the list.
        val currentArticleIndex = this.list.indexOfFirst { it.id == articleId }
        binding.articleViewPager.setCurrentItem(currentArticleIndex)
        pagerAdapter.notifyDataSetChanged()
    }

    override fun reloadFragments(lastPosition: Int) {
        // Reuses the list and adapter contents from the last setupFragments call and only
        // reselects lastPosition before asking the adapter to refresh.
        val pagerAdapter = binding.articleViewPager.adapter as ArticleDetailsViewPageAdapter
        binding.articleViewPager.setCurrentItem(lastPosition)
        pagerAdapter.notifyDataSetChanged()
    }

    override fun changeState(state: BookmarkState.State) {
        // UpdateBookmark maps true to CHECKED and false to ENABLED; any other state disables the
        // button.
        when (state) {
            is BookmarkState.State.UpdateBookmark -> {
                if (state.bookmarkStatus) updateBookmarkButton(ButtonViewStates.CHECKED)
                else updateBookmarkButton(ButtonViewStates.ENABLED)
            }
            else -> updateBookmarkButton(ButtonViewStates.DISABLED)
        }
    }

    override fun changeState(state: PodcastPlayerVisibilityState) {
        // Show and Hide only change the visibility of a player fragment that createPodcastPlayer
        // already added under the tag; if there is none, they do nothing.
        when (state) {
            is PodcastPlayerVisibilityState.Show -> {
                val tag = PLAYER_FRAGMENT_TAG
                supportFragmentManager?.run {
                    val fragment = findFragmentByTag(tag)
                    fragment?.run {
                        beginTransaction().show(this).commit()
                    }
                }
            }
            is PodcastPlayerVisibilityState.Hide -> {
                val tag = PLAYER_FRAGMENT_TAG
                supportFragmentManager?.run {
                    val fragment = findFragmentByTag(tag)
                    fragment?.run {
                        beginTransaction().hide(this).commit()
                    }
                }
            }
        }
    }

    override fun createPodcastPlayer() {
        val tag = PLAYER_FRAGMENT_TAG
        supportFragmentManager?.run {
            val fragment = findFragmentByTag(tag)
            // Adds the player only when no fragment holds the tag, so repeated calls do not stack
            // players in the host container.
            if (fragment == null) {
                beginTransaction().replace(
                    R.id.articleDetailPlayerHostFragment,
                    PodcastPlayerFragment.start(false),
                    tag
                ).commit()
            }
        }
    }

    override fun destroyPodcastPlayer() {
        val tag = PLAYER_FRAGMENT_TAG
        supportFragmentManager?.run {
            val fragment = findFragmentByTag(tag)
            fragment?.run {
                beginTransaction().remove(this).commit()
            }
        }
    }

    override fun setTranslationGAUseCase(translationGAUseCase: TranslationGAUseCase) {
        this.translationGAUseCase = translationGAUseCase
    }

    /**
     * Text to speech
     */

    override fun bindTTSSpeedControl(listener: SpeechClickListener) {
        binding.layoutTextToSpeechSpeedControl.ttsSpeedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user drags report a speed, so setting progress in onReceivedTTSSpeedRate
                // does not send the rate back to the listener.
                if (fromUser) {
                    val speed = TextToSpeechUtils.seekBarProgressToTextToSpeechRate(progress)
                    listener.onSpeedRateChanged(speed)
                }
            }
        })
    }

    override fun onReceivedTTSSpeedRate(speed: Float) {
        binding.layoutTextToSpeechSpeedControl.ttsSpeedSeekBar.apply {
            // max is set before progress so the converted progress is not clamped against an
            // older, smaller max.
            max = TextToSpeechUtils.seekBarMax
            progress = TextToSpeechUtils.textToSpeechRateToSeekBarProgress(speed)
        }
    }

    override fun updateSpeechControl(ttsStatus: TTSStatus) {

    }
}
