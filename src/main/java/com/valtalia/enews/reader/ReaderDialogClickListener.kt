/*
 * Dispatches a dialog button click to one of four actions chosen by mode, casting target and
 * payload to the types that action needs. The actions are opening a bookmarked issue from
 * ReaderActivity, delegating to TrackSelectionDialogBuilder, leaving an IAP error dialog for the
 * Play subscription page, or closing a bookmark error dialog and opening the bookmark category
 * screen. A wrong pairing of mode and objects fails with ClassCastException at the cast.
 */
package com.valtalia.enews.reader

import android.content.Context
import android.content.DialogInterface

import callbacks.TaggedCallback
import com.valtalia.bookmark.data.BookmarkData
import com.valtalia.enews.settings.CCISettingsManager
import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder
import com.google.android.exoplayer2.ui.TrackSelectionView

import sg.com.selsadex.app.inapppurchase.billing.BillingUtils
import sg.com.selsadex.app.inapppurchase.billing.IAPErrorHandler
import sg.com.selsadex.app.views.bookmarks.dialog.BookmarkErrorHandlerDialogImpl

/**
 * Dialog click handler; [mode] selects what [target] does with [payload].
 */
internal class ReaderDialogClickListener(private val mode: Int, private val target : Any, private val payload: Any ) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        when (mode){
            0 -> {
                (target as ReaderActivity).apply {
                    val data = payload as BookmarkData
                    // When access control is enabled, the issue opens only through getAccess with
                    // the issue URL, whose TaggedCallback carries the bookmark; a null issueURL
                    // throws at the !!. Otherwise the issue opens directly.
                    if (CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().isAccessControlEnabled) {
                        val url: String = data.issueURL!!
                        getAccess(url, TaggedCallback(13, this, data))
                    } else {
                        openBookmarkIssue(data)
                    }
                }
            }
            1 ->  {
                TrackSelectionDialogBuilder.b(target as TrackSelectionDialogBuilder, payload as TrackSelectionView, dialogInterface, which)
            }
            2 -> {
                (target as IAPErrorHandler).apply {
                    dialog?.dismiss()
                    // The field is cleared after dismissing, so the handler keeps no reference to
                    // the closed dialog.
                    dialog = null
                    val purchaseIds = loginManager.userSession.inAppPurchaseData.purchaseId

                    BillingUtils.openGooglePlaySubscriptionPage(payload as Context, purchaseIds)
                }
            }
            else -> {
                (target as BookmarkErrorHandlerDialogImpl).apply {
                    dispose()
                    activityLauncher.value.launchBookmarkCategoryActivity(payload as Context)
                }
            }
        }

    }
}
