/*
 * Applies observed updates from the article details screen to the activity and its view, with the
 * stream chosen by the kind code. Each branch casts the untyped value to the type its stream
 * carries, so a mismatched or null value makes the cast throw. Inside with(activity), names such
 * as articleDetailsView, articleDetailsViewModel and commonErrorHandler resolve on the activity.
 * Button-state branches translate ButtonActionStates into ButtonViewStates for the view. The
 * fallback branch drives the gift-article loading dialog and its error dialog.
 */
package sg.com.selsadex.app.views.details

import androidx.lifecycle.Observer
import sg.com.selsadex.app.views.details.listeners.GiftArticleDialogCallbackListener
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase
import sg.com.selsadex.appbt.views.podcast.PodcastPlayerVisibilityState
import sg.com.selsadex.platformdata.models.articles.ArticleInfo
import sg.com.selsadex.appbt.views.details.ButtonViewStates

class ArticleDetailsObserver(private val activity: ArticleDetailsActivity,
                             private val kind: Int) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> with(activity) {
                with(it as ArticleDetailAction) {
                    // ReloadArticles rebuilds the fragments at lastPosition and hides the gift
                    // drawer. SwapArticle replaces the old article id with the new one and tells
                    // the view model the current article changed. Any other action is ignored.
                    when (it) {
                        is ArticleDetailAction.ReloadArticles -> {
                            articleDetailsView.reloadFragments(it.lastPosition)
                            articleDetailsViewModel.hideGiftArticleDrawer()
                        }
                        is ArticleDetailAction.SwapArticle -> {
                            articleDetailsView.swapArticle(
                                it.oldArticleId,
                                it.newArticleId
                            )
                            articleDetailsViewModel.articleChanged(ArticleInfo(it.newArticleId))
                        }
                        else -> {}
                    }
                }
            }

            1 -> with(activity) {
                with(it as String) {
                    // An empty share text is skipped, and so is the share when no result launcher
                    // is set.
                    if (isNotEmpty()) {
                        shareResultLauncher?.let { resultLauncher ->
                            articleShare.value.shareWithResult(
                                resultLauncher,
                                activity,
                                this
                            )
                        }
                    }
                }
            }

            2 -> with(activity) {
                // Each button state maps one to one onto the view state of the same name.
                with(it as ButtonActionStates) {
                    articleDetailsView.updateGiftArticleButton(
                        when (this) {
                            is ButtonActionStates.Disabled -> ButtonViewStates.DISABLED
                            is ButtonActionStates.Enabled -> ButtonViewStates.ENABLED
                            is ButtonActionStates.Checked -> ButtonViewStates.CHECKED
                        },
                    )
                }
            }

            3 -> with(activity) {
                with(it as PodcastPlayerVisibilityState) {
                    // The visibility state is forwarded unchanged to the shared podcast player
                    // view model.
                    podcastPlayerVisibilityEventVM.value.updatePodcastPlayerState(this)
                }
            }

            4 -> with(activity) {
                with(it as ButtonActionStates) {
                    // Unlike the other buttons, the share button has no checked look, so Checked
                    // is shown as ENABLED.
                    articleDetailsView.updateShareButton(
                        when (this) {
                            is ButtonActionStates.Disabled -> ButtonViewStates.DISABLED
                            is ButtonActionStates.Enabled -> ButtonViewStates.ENABLED
                            is ButtonActionStates.Checked -> ButtonViewStates.ENABLED
                        },
                    )
                }
            }

            5 -> with(activity) {
                with(it as ButtonActionStates) {
                    articleDetailsView.updateBookmarkButton(
                        when (this) {
                            is ButtonActionStates.Disabled -> ButtonViewStates.DISABLED
                            is ButtonActionStates.Enabled -> ButtonViewStates.ENABLED
                            is ButtonActionStates.Checked -> ButtonViewStates.CHECKED
                        },
                    )
                }
            }

            6 -> with(activity) {
                // Errors from this stream go to the shared handler, with the activity as context.
                commonErrorHandler.value.handle(
                    this,
                    it as Exception
                )
            }

            7 -> with(activity) {
                with(it as ButtonActionStates) {
                    articleDetailsView.updateFontAppearanceButton(
                        when (this) {
                            is ButtonActionStates.Disabled -> ButtonViewStates.DISABLED
                            is ButtonActionStates.Enabled -> ButtonViewStates.ENABLED
                            is ButtonActionStates.Checked -> ButtonViewStates.CHECKED
                        },
                    )
                }
            }

            8 -> with(activity) {
                // The speed rate arrives as a Float and is passed straight to the view.
                articleDetailsView.onReceivedTTSSpeedRate(it as Float)
            }

            9 -> with(activity) {
                // The Boolean decides how the view shows the subscribe call-to-action button.
                articleDetailsView.updateSubscribeCTAButton(it as Boolean)
            }
            else -> with(activity) {
                with(it as GiftArticleUseCase.GiftArticleState) {
                    when (this) {
                        is GiftArticleUseCase.GiftArticleState.Loading -> {
                            // The loading dialog is keyed by the tag "processingCheckQuota". The
                            // Success and Error branches dismiss it by the same tag, so the
                            // strings must stay equal.
                            displayingDialogUseCase.showLoading(
                                activity,
                                "processingCheckQuota"
                            )
                        }
                        is GiftArticleUseCase.GiftArticleState.Success -> {
                            displayingDialogUseCase.dismiss("processingCheckQuota")
                            // On success the quota is fetched again through the view model.
                            articleDetailsViewModel.refreshGiftArticleQuota()
                        }
                        is GiftArticleUseCase.GiftArticleState.Error -> {
                            displayingDialogUseCase.dismiss("processingCheckQuota")
                            commonErrorHandler.value.handle(
                                activity,
                                throwable,
                            )
                            // After the error is reported, the gift dialog is shown again with the
                            // user's type and this error state. Its subscribe action opens the
                            // subscription web view for the dialog type it reports.
                            articleDetailsView.showGiftArticleDialog(
                                loginManager.value.userType,
                                true,
                                this, articleDetailsViewModel,
                                object : GiftArticleDialogCallbackListener {
                                    override fun onSubscribeClicked(dialogType: GiftArticleUseCase.GiftArticleDialogType) =
                                        showSubscriptionWebView(dialogType)
                                }
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
