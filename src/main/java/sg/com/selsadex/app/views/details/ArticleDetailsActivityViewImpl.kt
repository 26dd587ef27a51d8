/*
 * Builds the article details screen on top of its base view: it inflates the layout, sets up a
 * hidden font-size bottom sheet with a dim backdrop, and attaches inset and click listeners.
 * Toolbar and bottom buttons pass user actions to the listeners the caller supplies, tagging each
 * with the id of the article on the pager's current page. Update methods then turn
 * ButtonViewStates values back into the selected, enabled and visible flags of those buttons. The
 * click handlers read those same flags, so the toggled value they report depends on the last state
 * pushed in. inflate must run before any other method, because it assigns the bottom-sheet
 * behaviour and the base binding.
 */
package sg.com.selsadex.app.views.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.flow.StateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.datastore.SettingsDatastore
import sg.com.selsadex.app.views.bnavigation.home.BookmarkState
import sg.com.selsadex.app.views.details.listeners.ArticleFontSizeButtonClickListener
import sg.com.selsadex.app.views.details.listeners.BookmarkClickListener
import sg.com.selsadex.app.views.details.listeners.GiftArticleClickListener
import sg.com.selsadex.app.views.details.listeners.ShareClickListener
import sg.com.selsadex.app.views.details.listeners.SpeechClickListener
import sg.com.selsadex.platformdata.bookmarks.BookmarkErrorHandler
import sg.com.selsadex.appbt.views.details.ButtonViewStates

class ArticleDetailsActivityViewImpl : BaseArticleDetailsActivityViewImpl(), KoinComponent {

    /**
     * Assigned only in inflate; showing or hiding the font sheet before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    private val settingsDatastoreLazy: Lazy<SettingsDatastore> = inject()
    /**
     * Koin resolves this lazily, so the handler is looked up only when the first Error bookmark
     * state arrives.
     */
    private val bookmarkErrorHandlerLazy: Lazy<BookmarkErrorHandler> = inject()

    override fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The base inflate runs first so that binding is ready for the sheet and listener setup
        // below.
        val rootView = super.inflate(inflater, parent, savedInstanceState)

        // With hideable, a zero peek height and skipCollapsed, the sheet moves only between hidden
        // and expanded, which is what setFontAppearanceSheetVisible relies on.
        bottomSheetBehavior =
            BottomSheetBehavior.from(binding.bottomSheetFontAppearance.bottomSheet).apply {
                state = BottomSheetBehavior.STATE_HIDDEN
                isHideable = true
                peekHeight = 0
                skipCollapsed = true
            }

        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomSheetFontAppearance.bottomSheet, ArticleDetailsListener(0))
        binding.dimBackground.setOnClickListener(ArticleDetailsClickListener(this, 0))
        binding.bottomSheetFontAppearance.textCancel.setOnClickListener(ArticleDetailsClickListener(this, 1))
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBar, ArticleDetailsListener(3))
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarDetails.toolbar, ArticleDetailsListener(1))
        // Insets for the pager are handled on its parent view, not on the pager itself.
        val articleViewPager = binding.articleViewPager.parent as View
        ViewCompat.setOnApplyWindowInsetsListener(articleViewPager, ArticleDetailsListener(2))
        // Posted, so the inset request is queued on the UI thread and runs after this inflate call
        // returns.
        binding.appBar.post { ViewCompat.requestApplyInsets(binding.appBar) }
        binding.btnHome.setOnClickListener(ArticleDetailsClickListener(this, 2))

        return rootView
    }

    override fun onBookmarkPressed(listener: BookmarkClickListener) {
        val btnBookmark = binding.toolbarDetails.btnBookmark
        // Reports the state to switch to for the article on the current page, as the speech button does.
        btnBookmark.setOnClickListener { listener.onClick(!btnBookmark.isSelected, list[binding.articleViewPager.currentItem].id) }
    }


    override fun setOnToolbarSubscribeClickListener(listener: View.OnClickListener) {
        binding.toolbarDetails.btnToolbarSubscribe.setOnClickListener { listener.onClick(it) }
    }

    override fun onSharePressed(listener: ShareClickListener) {
        // Like the other buttons, this indexes list by the pager's current page, so list must hold
        // an entry for every page.
        binding.btnShare.setOnClickListener { listener.onClick(list[binding.articleViewPager.currentItem].id) }
    }

    override fun onSpeechPressed(listener: SpeechClickListener) {
        binding.toolbarDetails.btnSpeech.setOnClickListener {
            // Only a pressed button reports, with the state to switch to for the article on the current page.
            if (it.isPressed) listener.onClick(!it.isSelected, list[binding.articleViewPager.currentItem].id, binding.articleViewPager.currentItem)
        }
        // The text-to-speech speed control is wired to the same listener.
        bindTTSSpeedControl(listener)
    }


    override fun setupGiftArticleView(
        activity: ArticleDetailsActivity,
        viewModel: ArticleDetailsActivityViewModel,
        listener: GiftArticleClickListener
    ) {

        // The gift-article content is set once here; closeGiftArticleView later disposes this
        // composition.
        binding.giftArticleComposeView.setContent(composableLambdaInstance(1633025547, true, GiftArticleViewContent(viewModel, listener, activity, this)) as @Composable () -> Unit)

    }

    override fun updateSubscribeCTAButton(showSubscribeButton: Boolean) {
        // GONE removes the button from layout rather than leaving an empty gap.
        if (showSubscribeButton) binding.toolbarDetails.btnToolbarSubscribe.visibility = View.VISIBLE
        else binding.toolbarDetails.btnToolbarSubscribe.visibility = View.GONE
    }


    /**
     * Errors go to the injected handler with the root view's context; every other state keeps the
     * base behaviour.
     */
    override fun changeState(state: BookmarkState.State) {
        when (state) {
            is BookmarkState.State.Error -> bookmarkErrorHandlerLazy.value.handle(
                binding.root.context,
                state.ex
            )
            else -> super.changeState(state)
        }
    }

    /**
     * ENABLED shows an unselected button, DISABLED hides it, and any other value, such as CHECKED,
     * shows it selected. That selected flag is what onSpeechPressed negates on the next press.
     */
    override fun updateSpeechButton(states: ButtonViewStates) {
        when (states) {
            ButtonViewStates.ENABLED -> {
                binding.toolbarDetails.btnSpeech.let {
                    it.isEnabled = true
                    it.isSelected = false
                    it.visibility = View.VISIBLE
                }
            }
            ButtonViewStates.DISABLED -> {
                binding.toolbarDetails.btnSpeech.let {
                    it.isEnabled = false
                    it.isSelected = false
                    it.visibility = View.GONE
                }
            }
            else -> {
                binding.toolbarDetails.btnSpeech.let {
                    it.isEnabled = true
                    it.isSelected = true
                    it.visibility = View.VISIBLE
                }
            }
        }

    }

    override fun updateBookmarkButton(states: ButtonViewStates) {
        val btnBookmark = binding.toolbarDetails.btnBookmark
        // The button's current flags are mapped back to a state, and the flags are written only
        // when that state differs. For example, an enabled and selected button reads as CHECKED,
        // so a CHECKED request changes nothing.
        if ((if (!btnBookmark.isEnabled) ButtonViewStates.DISABLED else if (btnBookmark.isSelected) ButtonViewStates.CHECKED else ButtonViewStates.ENABLED) != states) {
            when (states) {
                ButtonViewStates.ENABLED -> {
                    btnBookmark.isEnabled = true
                    btnBookmark.isSelected = false
                }
                ButtonViewStates.DISABLED -> {
                    btnBookmark.isEnabled = false
                    btnBookmark.isSelected = false
                }
                else -> {
                    btnBookmark.isEnabled = true
                    btnBookmark.isSelected = true
                }
            }
        }
    }

    override fun showGiftArticleView() {
        binding.giftArticleComposeView.visibility = View.VISIBLE
    }

    override fun closeGiftArticleView() {
        // Closing is a no-op unless the view is visible, so repeated calls dispose the composition
        // at most once.
        if (binding.giftArticleComposeView.visibility == View.VISIBLE) {
            binding.giftArticleComposeView.visibility = View.GONE
            binding.giftArticleComposeView.disposeComposition()
        }
    }

    /**
     * Only CHECKED opens the sheet; ENABLED, DISABLED and any other value close it.
     */
    override fun updateFontAppearanceButton(states: ButtonViewStates) {
        when (states) {
            ButtonViewStates.CHECKED -> setFontAppearanceSheetVisible(
                visible = true
            )
            else -> setFontAppearanceSheetVisible(
                visible = false
            )
        }
    }

    /**
     * The dim backdrop is shown and hidden together with the sheet, so its click listener from
     * inflate only receives taps while the sheet is open.
     */
    fun setFontAppearanceSheetVisible(visible: Boolean) {
        if (visible) {
            binding.dimBackground.visibility = View.VISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            binding.dimBackground.visibility = View.GONE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun setArticleFontSizeButtonClickListener(
        fontSizeIndexFlow: StateFlow<Int>,
        listener: ArticleFontSizeButtonClickListener
    ) {
        // The base wiring runs first; this override then adds the Compose slider and the toolbar
        // button handler.
        super.setArticleFontSizeButtonClickListener(fontSizeIndexFlow, listener)
        (binding.bottomSheetFontAppearance.fontSizeComposeView).apply {
            // The composition lives until the view tree's lifecycle is destroyed, not merely until
            // the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent(
                content = { FontSizeControlContent(listener, fontSizeIndexFlow.collectAsState())() }
            )
        }
        // Reports the opposite of the button's selected flag; this method never sets that flag
        // itself.
        binding.toolbarDetails.btnFontSize.setOnClickListener { listener.onClick(!it.isSelected) }
    }
}
