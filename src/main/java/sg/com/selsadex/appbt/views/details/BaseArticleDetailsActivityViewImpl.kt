/*
 * Shared view layer of the article details screen: it inflates the layout binding, pages through
 * articles in a ViewPager, and manages a podcast player fragment and the text-to-speech speed seek
 * bar. The binding exists only between inflate and dispose. setup must run before setupFragments
 * or reloadFragments, because both cast the pager's adapter. Page selections are resolved against
 * the article list kept in list.
 */
package sg.com.selsadex.appbt.views.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.databinding.ActivityArticleDetailBinding
import sg.com.selsadex.appbt.domains.AnalyticManager
import sg.com.selsadex.appbt.utils.TextToSpeechUtils
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarkState
import sg.com.selsadex.appbt.views.bnavigation.play.podcast.player.PodcastPlayerFragment
import sg.com.selsadex.app.views.details.listeners.ArticleChangeListener
import sg.com.selsadex.appbt.views.details.listeners.DetailsViewCallback
import sg.com.selsadex.appbt.views.details.listeners.OnViewListener
import sg.com.selsadex.appbt.views.details.listeners.SpeechClickListener
import sg.com.selsadex.appbt.views.details.usecases.TranslationGAUseCase
import sg.com.selsadex.appbt.views.feed.models.ArticleInfo
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState
import sg.com.selsadex.texttospeech.external.TTSStatus

abstract class BaseArticleDetailsActivityViewImpl :
    ArticleDetailsActivityView {

    /**
     * Throws NullPointerException when read before inflate or after dispose.
     */
    val binding: ActivityArticleDetailBinding get() = _binding!!

    private var _binding: ActivityArticleDetailBinding? = null

    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    /**
     * Holds the OnViewListener; the back button calls through it, so taps before setOnViewListener
     * do nothing.
     */
    val viewCallback = DetailsViewCallback()

    /**
     * Set by setup; while it is null, every podcast player call is skipped.
     */
    var supportFragmentManager: FragmentManager? = null

    internal var translationGAUseCase: TranslationGAUseCase? = null

    /**
     * Articles in pager order, each tagged with its entry source; onPageSelected indexes into it,
     * so it must match the adapter's list.
     */
    var list = listOf<ArticleInfo>()

    companion object {
        // One tag names the single player fragment, so create, show, hide and destroy all find the
        // same instance.
        const val PODCAST_PLAYER_FRAGMENT_TAG = "ARTICLE_DETAIL_PODCAST_PLAYER_FRAGMENT"
    }

    override fun bindTTSSpeedControl(listener: SpeechClickListener) {
        val slider = binding.layoutTextToSpeechSpeedControl.ttsSpeedSeekBar
        slider.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags are reported; progress set in onReceivedTTSSpeedRate arrives
                // with fromUser false and is not echoed back to the listener.
                if (fromUser) {
                    val speedRate = TextToSpeechUtils.seekBarProgressToTextToSpeechRate(progress)
                    listener.onSpeedRateChanged(speedRate)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    override fun changeState(state: FontAppearanceUpdateView.State) {
        super.changeState(state)
    }

    override fun changeState(state: BookmarkState.State) {
        // UpdateBookmark with true shows CHECKED and with false shows ENABLED; any other bookmark
        // state disables the button.
        if (state is BookmarkState.State.UpdateBookmark) {
            if (state.bookmarkStatus) {
                updateBookmarkButton(ButtonViewStates.CHECKED)
            } else {
                updateBookmarkButton(ButtonViewStates.ENABLED)
            }
        } else {
            updateBookmarkButton(ButtonViewStates.DISABLED)
        }
    }

    override fun changeState(state: PodcastPlayerVisibilityState) {
        // Show and Hide act only when the player fragment exists; other visibility states change
        // nothing.
        if (state is PodcastPlayerVisibilityState.Show) {
            supportFragmentManager?.let { fm ->
                fm.findFragmentByTag(PODCAST_PLAYER_FRAGMENT_TAG)?.let { f ->
                    fm.beginTransaction().show(f).commit()
                }
            }
        } else if (state is PodcastPlayerVisibilityState.Hide) {
            supportFragmentManager?.let { fm ->
                fm.findFragmentByTag(PODCAST_PLAYER_FRAGMENT_TAG)?.let { f ->
                    fm.beginTransaction().hide(f).commit()
                }
            }
        }
    }

    override fun createPodcastPlayer() {
        supportFragmentManager?.let { fm ->
            if (fm.findFragmentByTag(PODCAST_PLAYER_FRAGMENT_TAG) == null) {
                fm.beginTransaction().replace(
                    R.id.articleDetailPlayerHostFragment,
                    PodcastPlayerFragment.start(false),
                    PODCAST_PLAYER_FRAGMENT_TAG
                ).commit()
            }
        }
    }

    override fun destroyPodcastPlayer() {
        supportFragmentManager?.let { fm ->
            fm.findFragmentByTag(PODCAST_PLAYER_FRAGMENT_TAG)?.let { f ->
                fm.beginTransaction().remove(f).commit()
            }
        }
    }

    override fun dispose() {
        // Drops the binding; later binding reads throw until inflate runs again.
        _binding = null
    }


    /**
     * View
     */
    override fun inflate(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the back button is wired here because the binding does not
        // exist before this point.
        _binding = ActivityArticleDetailBinding.inflate(inflater, null, false)
        binding.toolbarDetails.btnBack.setOnClickListener { _ ->
            viewCallback.viewListener?.onBackPressed()
        }
        return binding.root
    }

    override fun onReceivedTTSSpeedRate(rate: Float) {
        val slider = binding.layoutTextToSpeechSpeedControl.ttsSpeedSeekBar
        // Max is set before progress so that the new progress is not clamped to an older max.
        slider.max = TextToSpeechUtils.getSeekBarMax()
        val progress = TextToSpeechUtils.textToSpeechRateToSeekBarProgress(rate)
        slider.progress = progress
    }

    override fun reloadFragments() {
        val adapter = binding.articleViewPager.adapter as ArticleDetailsViewPageAdapter
        adapter.notifyDataSetChanged()
    }

    override fun setOnArticleChange(listener: ArticleChangeListener) {
        binding.articleViewPager.run {
            // Clearing first leaves this listener as the pager's only page change listener, even
            // after repeated calls.
            clearOnPageChangeListeners()
            pageChangeListener = object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    /* Do nothing */
                }

                override fun onPageSelected(position: Int) {
                    listener.onArticleChange(list[position])
                }

                override fun onPageScrollStateChanged(state: Int) {
                    /* Do nothing */
                }
            }
            addOnPageChangeListener(pageChangeListener!!)
            // Posted so that it runs after the pager's pending work, re-applying the current page
            // without animation.
            post {
                setCurrentItem(currentItem, false)
            }
        }
    }

    override fun setOnViewListener(listener: OnViewListener) {
        viewCallback.setViewListener(listener)
    }

    override fun setTranslationGAUseCase(translationGAUseCase: TranslationGAUseCase) {
        this.translationGAUseCase = translationGAUseCase
    }

    override fun setup(fragmentManager: FragmentManager) {
        this.supportFragmentManager = fragmentManager
        binding.articleViewPager.run {
            adapter = ArticleDetailsViewPageAdapter(fragmentManager)
        }
    }

    override fun setupFragments(articleId: String, articleList: List<ArticleInfo>, from: String) {
        val pagerAdapter = binding.articleViewPager.adapter as ArticleDetailsViewPageAdapter
        // The opened article keeps the caller's from value, and every other article is marked as
        // reached by swipe. For example, opening b from [a, b, c] gives a SWIPE, b from and c
        // SWIPE, and the pager starts at index 1.
        this.list = articleList.map { article ->
            if (article.id == articleId) article.copy(from = from) else article.copy(from = AnalyticManager.FROM.SWIPE.value)
        }
        pagerAdapter.setArticleList(this.list)
        this.list.indexOfFirst {
            it.id == articleId
        }.also {
            // If articleId is absent the index is -1, which ViewPager clamps to the first page.
            binding.articleViewPager.currentItem = it
        }
        pagerAdapter.notifyDataSetChanged()
    }

    override fun updateSpeechControl(status: TTSStatus) {
    }
}
