/*
 * Callback contract for gift-article dialogs; every method has an empty default body, so
 * implementers override only the events they need.
 */
package sg.com.selsadex.app.views.details.listeners

import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase

interface GiftArticleDialogCallbackListener {
    fun onVisible(dialogType: GiftArticleUseCase.GiftArticleDialogType) {}
    fun onShareButtonClicked(sharingType: GiftArticleUseCase.GiftArticleSharingType) {}
    fun onCopyLinkClicked() {}
    fun onSubscribeClicked(dialogType: GiftArticleUseCase.GiftArticleDialogType) {}
    fun onCloseClicked(dialogType: GiftArticleUseCase.GiftArticleDialogType) {}
}
