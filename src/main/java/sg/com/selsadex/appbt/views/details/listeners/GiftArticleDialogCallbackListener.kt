/*
 * Every callback has an empty default body, so implementers override only the events they need.
 * Dialog events carry the dialog type and share events carry the sharing type.
 */
package sg.com.selsadex.appbt.views.details.listeners

import sg.com.selsadex.appbt.views.details.usecases.GiftArticleUseCase

/**
 * Click callback from a Gift Article Dialog
 */
interface GiftArticleDialogCallbackListener {
    fun onSubscribeClicked(dialogType: GiftArticleUseCase.GiftArticleDialogType) {}
    fun onCopyLinkClicked() {}
    fun onVisible(dialogType: GiftArticleUseCase.GiftArticleDialogType) {}
    fun onCloseClicked(dialogType: GiftArticleUseCase.GiftArticleDialogType) {}
    fun onShareButtonClicked(sharingType: GiftArticleUseCase.GiftArticleSharingType) {}
}
