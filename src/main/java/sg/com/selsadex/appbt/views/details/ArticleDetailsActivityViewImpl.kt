/*
 * Android article-detail screen view that wires toolbar buttons, a font-appearance bottom sheet,
 * text-to-speech controls and a Compose gift-article drawer to listener callbacks, and reflects
 * state pushed back through the update methods. User input flows out through the on*Pressed
 * listeners. The caller then answers with updateBookmarkButton, updateSpeechButton,
 * updateFontAppearanceButton or updateFontScale, which set the enabled, selected and visible
 * flags. inflate must run before anything that opens or closes the bottom sheet, because it
 * assigns the lateinit bottomSheetBehavior. The gift drawer reads four view-model StateFlows
 * through collectAsState, so it recomposes whenever any of them changes.
 */
package sg.com.selsadex.appbt.views.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.compose.runtime.collectAsState
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.FontSizeUtils
import sg.com.selsadex.appbt.utils.LocaleManager
import sg.com.selsadex.appbt.views.bnavigation.home.BookmarkState
import sg.com.selsadex.appbt.views.bookmarks.dialog.BookmarkErrorHandler
import sg.com.selsadex.app.views.details.listeners.BookmarkClickListener
import sg.com.selsadex.appbt.views.details.listeners.FontAppearanceClickListener
import sg.com.selsadex.appbt.views.details.listeners.GiftArticleClickListener
import sg.com.selsadex.appbt.views.details.listeners.ShareClickListener
import sg.com.selsadex.appbt.views.details.listeners.SpeechClickListener
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase
import sg.com.selsadex.appbt.views.giftarticle.compose.GiftArticleScreen
import sg.com.selsadex.network.model.GiftArticleQuotaData
import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel

class ArticleDetailsActivityViewImpl : BaseArticleDetailsActivityViewImpl(), KoinComponent {
    /**
     * Resolved lazily through Koin, so the handler is looked up on first use, which is the first
     * error state passed to changeState.
     */
    private val bookmarkErrorHandler: BookmarkErrorHandler by inject()

    /**
     * Assigned in inflate. Calling setBottomSheetVisible earlier, directly or through
     * updateFontAppearanceButton, throws UninitializedPropertyAccessException.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>

    /**
     * The dim overlay is shown only while the sheet is expanded, so a tap outside the sheet closes
     * it through the overlay's click listener. Closing uses STATE_COLLAPSED rather than
     * STATE_HIDDEN, so the sheet drops to its peek height instead of leaving the screen.
     */
    private fun setBottomSheetVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.dimBackground.visibility = View.VISIBLE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        } else {
            binding.dimBackground.visibility = View.GONE
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Error states are handled here with the root view's context and never reach the base class;
     * every other state is delegated unchanged.
     */
    override fun changeState(state: BookmarkState.State) {
        if (state is BookmarkState.State.Error) {
            bookmarkErrorHandler.handle(binding.root.context, state.ex)
        } else {
            super.changeState(state)
        }
    }

    /**
     * The visibility check makes repeated calls no-ops, so the composition is disposed at most
     * once per showing.
     */
    override fun closeGiftArticleView() {
        if (binding.giftArticleComposeView.isVisible) {
            binding.giftArticleComposeView.isVisible = false
            binding.giftArticleComposeView.disposeComposition()
        }
    }

    override fun inflate(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base inflate creates binding, so every binding access below depends on this call
        // coming first.
        val view = super.inflate(inflater, parent, savedInstanceState)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheetFontAppearance.bottomSheet)

        binding.dimBackground.setOnClickListener {
            this.setBottomSheetVisible(false)
        }

        binding.bottomSheetFontAppearance.textCancel.setOnClickListener {
            this.setBottomSheetVisible(false)
        }

        binding.btnHome.setOnClickListener {
            this.finish()
        }

        return view
    }

    override fun onBookmarkPressed(listener: BookmarkClickListener) {
        val btnBookmark = binding.toolbarDetails.btnBookmark
        btnBookmark.setOnClickListener {
            // The listener fires only when pressButtonDebounce returns false, so a press it
            // rejects is dropped instead of queued.
            if (!pressButtonDebounce(btnBookmark)) {
                listener.onPress(btnBookmark)
            }
        }
    }

    override fun onFontAppearancePressed(listener: FontAppearanceClickListener) {
        super.onFontAppearancePressed(listener)
        // setOnClickListener replaces any earlier click listener on btnFontSize, including one the
        // base call may have set.
        binding.toolbarDetails.btnFontSize.setOnClickListener { listener.onPress() }
        binding.bottomSheetFontAppearance.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // updateFontScale sets progress in code, which also fires onProgressChanged with
                // fromUser false. Without this check, every programmatic update would call
                // onAdjust again and start a feedback loop.
                if (fromUser) {
                    listener.onAdjust(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
    }

    override fun onSharePressed(listener: ShareClickListener) {
        binding.btnShare.setOnClickListener {
            if (!pressButtonDebounce(binding.btnShare)) {
                listener.onPress()
            }
        }
    }

    /**
     * ENABLED and DISABLED both clear the selected flag. Every other state, CHECKED included,
     * leaves the button enabled and selected.
     */
    override fun updateBookmarkButton(states: ButtonViewStates) {
        when (states) {
            ButtonViewStates.ENABLED -> {
                binding.toolbarDetails.btnBookmark.apply {
                    isEnabled = true
                    isSelected = false
                }
            }
            ButtonViewStates.DISABLED -> {
                binding.toolbarDetails.btnBookmark.apply {
                    isEnabled = false
                    isSelected = false
                }
            }
            else -> {
                binding.toolbarDetails.btnBookmark.apply {
                    isEnabled = true
                    isSelected = true
                }
            }
        }
    }

    override fun updateFontAppearanceButton(states: ButtonViewStates) {
        when (states) {
            // Only CHECKED opens the sheet; any other state closes it and hides the dim overlay.
            ButtonViewStates.CHECKED -> setBottomSheetVisible(true)
            else -> setBottomSheetVisible(false)
        }
    }

    override fun updateFontScale(scale: Int) {
        super.updateFontScale(scale)

        // The scale is mapped to the seek bar's position. Assigning progress here does not call
        // onAdjust, because of the fromUser check in onFontAppearancePressed.
        val appearanceValue = FontSizeUtils.fontScaleToAppearanceValue(scale)
        binding.bottomSheetFontAppearance.seekBar.progress = appearanceValue
    }

    override fun updateSpeechButton(states: ButtonViewStates) {
        when (states) {
            // Unlike the bookmark button, DISABLED also hides the speech button, while ENABLED and
            // the other states keep it visible.
            ButtonViewStates.ENABLED -> binding.toolbarDetails.btnSpeech.apply {
                isEnabled = true
                isSelected = false
                isVisible = true
            }
            ButtonViewStates.DISABLED -> binding.toolbarDetails.btnSpeech.apply {
                isEnabled = false
                isSelected = false
                isVisible = false
            }
            else -> binding.toolbarDetails.btnSpeech.apply {
                isEnabled = true
                isSelected = true
                isVisible = true
            }
        }
    }

    override fun onSpeechPressed(listener: SpeechClickListener) {
        binding.toolbarDetails.btnSpeech.setOnClickListener {
            if (!pressButtonDebounce(binding.toolbarDetails.btnSpeech)) {
                listener.onPress()
            }
        }

        // The same listener also drives the speech-speed control, so one listener handles both the
        // play button and the speed changes.
        bindTTSSpeedControl(listener)
    }

    /**
     * Visibility follows the flag directly; true shows the subscribe button and false hides it.
     */
    override fun updateSubscribeCTAButton(showSubscribeButton: Boolean) {
        if (showSubscribeButton) {
            binding.toolbarDetails.btnToolbarSubscribe.isVisible = true
        } else {
            binding.toolbarDetails.btnToolbarSubscribe.isVisible = false
        }
    }

    override fun setOnToolbarSubscribeClickListener(listener: View.OnClickListener) {
        // The call is wrapped so the caller's listener receives the tapped toolbar button as its
        // view.
        binding.toolbarDetails.btnToolbarSubscribe.setOnClickListener {
            listener.onClick(it)
        }
    }

    /**
     * This only reveals the view. Its content must already have been set by setupGiftArticleView.
     */
    override fun showGiftArticleView() {
        binding.giftArticleComposeView.isVisible = true

    }

    /**
     * setContent installs the composable once. Later changes reach it only through the four
     * StateFlows collected below, each of which triggers recomposition when its value changes.
     */
    override fun setupGiftArticleView(
        activity: ArticleDetailsActivity,
        viewModel: ArticleDetailsActivityViewModel,
        listener: GiftArticleClickListener,
    ) {
        binding.giftArticleComposeView.apply {
            setContent {
                val quotaData: GiftArticleQuotaData =
                    viewModel.giftArticleQuotaData.collectAsState().value

                val drawerInfo: GiftArticleUseCase.GiftArticleDrawerInfo =
                    viewModel.giftArticleDrawerInfo.collectAsState().value

                val showDialog: Boolean =
                    viewModel.giftArticleDialogState.collectAsState().value

                val showError: Boolean =
                    viewModel.giftArticleIsLinkValid.collectAsState().value

                // The copy and quota callbacks pass quotaData.remainingQuota as captured in the
                // current composition. For example, if the screen was drawn with 3 remaining, a
                // copy tap passes 3 even when generateGiftArticleUrl later changes the quota.
                // Closing and start-reading hide the drawer in the view model before notifying the
                // listener, and the subscribe callback reads giftArticleDrawerInfo.value directly
                // rather than the collected snapshot.
                GiftArticleScreen(
                    drawerInfo = drawerInfo,
                    quotaData = quotaData,
                    showDialog = showDialog,
                    showError = showError,
                    onCloseButtonClicked = {
                        viewModel.hideGiftArticleDrawer()
                        listener.onCloseButtonClicked()
                    },
                    onViewLoginInfoClicked = {
                        listener.showLoginPage()
                    },
                    onViewFaqClicked = {
                        if (LocaleManager.isChineseTraditionalLanguageEnabled()) {
                            // When Traditional Chinese is enabled, the FAQ link carries an extra
                            // lang query parameter. Otherwise the same gift tab opens without it.
                            listener.showFAQPage("https://www.news.example/faq?lang=tc&platform=android&tab=gift")
                        } else {
                            listener.showFAQPage("https://www.news.example/faq?platform=android&tab=gift")
                        }
                    },
                    onViewSubscribeInfoClicked = {
                        listener.showSubscriptionPage(
                            binding.giftArticleComposeView,
                            viewModel.giftArticleDrawerInfo.value.viewType
                        )
                    },
                    onCopyGiftArticleUrl = {
                        viewModel.generateGiftArticleUrl()
                        listener.onSendGiftArticleUrl(quotaData.remainingQuota)
                    },
                    onShareGiftArticleUrl = {
                        listener.onShowLoginDialog()
                    },
                    onShowQuotaDialog = {
                        listener.onShowQuotaDialog(quotaData.remainingQuota)
                    },
                    onStartReading = {
                        viewModel.hideGiftArticleDrawer()
                        listener.onStartReading()
                    },
                    onShowReceiveView = {
                        listener.onShowReceiveView(it)
                    }
                )
            }
        }
    }
}
