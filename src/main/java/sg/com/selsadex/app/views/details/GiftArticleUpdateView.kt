/*
 * Declares the gift-article actions the article details screen can take: toggling the icon,
 * showing the tooltip and dialog, opening onboarding, handling presses, updating button states and
 * sharing the gift link. Every method has an empty default body, so an implementer overrides only
 * the calls it supports and the rest do nothing.
 */
package sg.com.selsadex.app.views.details

import android.app.Activity
import android.content.Context
import sg.com.selsadex.app.views.details.listeners.GiftArticleDialogCallbackListener
import sg.com.selsadex.app.views.details.listeners.GiftArticleIconClickListener
import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase
import sg.com.selsadex.platformdata.enums.UserType
import sg.com.selsadex.appbt.views.details.ButtonViewStates

interface GiftArticleUpdateView {

    fun setGiftArticleIconVisibility(isVisible: Boolean) { }

    fun showGiftArticleTooltip() { }

    fun showGiftArticleDialog(
        userType: UserType,
        isError: Boolean,
        giftArticleState: GiftArticleUseCase.GiftArticleState,
        viewModel: ArticleDetailsActivityViewModel,
        listener: GiftArticleDialogCallbackListener
    ) { }

    fun navigateToGiftArticleOnBoardingScreen(activity: Activity, requestCode: Int) { }

    fun onGiftArticlePressed(listener: GiftArticleIconClickListener) { }

    fun updateGiftArticleButton(states: ButtonViewStates) { }

    fun shareGiftArticle(
        context: Context,
        giftUrl: String,
        title: String,
        packageName: String,
        isEmailIntent: Boolean,
        giftArticleSharingType: GiftArticleUseCase.GiftArticleSharingType,
        viewModel: ArticleDetailsActivityViewModel
    ) { }
}
