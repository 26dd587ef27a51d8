/*
 * Dispatches a dialog button click by kind to one of six targets. It can log out through
 * LoginManager under crash-shield guarding, leave bookmark selection mode after deleting the
 * selection, or dismiss an activity's alert dialog. It can also run an h_2 task for a
 * MraidStorePicture on a new thread, or dispose one of two error handlers. The target is cast to
 * the type its kind expects, so a mismatched pair throws ClassCastException.
 */
package app.ui.widgets

import android.content.DialogInterface
import android.view.View
import com.valtalia.bookmark.BookmarkSelectionType
import com.valtalia.bookmark.view.BookmarkFragment
import com.valtalia.enews.authentication.AccessControllerActivity
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.LoginManager
import com.facebook.login.widget.LoginButton
import org.prebid.mobile.rendering.mraid.methods.MraidStorePicture
import org.prebid.mobile.rendering.mraid.methods.h_2
import sg.com.selsadex.app.views.bnavigation.epaper2.CoverErrorHandler
import sg.com.selsadex.app.views.bookmarks.dialog.BookmarkErrorHandlerDialogImpl

class ActionClickListener(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                val loginManager = target as LoginManager
                // Crash checks and reports are keyed on LoginButton.LoginClickListener, not
                // LoginManager, and the logout is skipped while that class is flagged as crashing.
                if (!CrashShieldHandler.isObjectCrashing(LoginButton.LoginClickListener::class.java)) {
                    try {
                        loginManager.logOut()
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, LoginButton.LoginClickListener::class.java)
                    }
                }
            }
            1 -> (target as BookmarkFragment).run {
                // The deletion happens first; after it the selection type returns to VIEW and the
                // selection bar and menu items are hidden.
                viewModel.deleteSelectedBookmark()
                viewModel.mSelectionType = BookmarkSelectionType.VIEW
                g(false)
                c?.shouldShowBookmarkSelectionView(false)
                binding.layoutSelectionBar.root.visibility = View.GONE
                g?.isVisible = false
                f?.isVisible = false
                e?.isVisible = true
                h?.isVisible = false
                `setBottomBarToInitialState$CCIeNewsBookmark_release`()
                // The e item made visible above is recomputed here, staying visible only while
                // bookmarkFlow still holds entries.
                e?.isVisible = viewModel.bookmarkFlow.value.isNotEmpty()

            }
            2 -> {
                (target as AccessControllerActivity).dismissAlertDialog()
            }
            // The task runs off the click's thread, and the started Thread is not kept.
            3 -> Thread(
                h_2(target as MraidStorePicture, 1)
            ).start()
            4 -> (target as CoverErrorHandler).dispose()
            else -> (target as BookmarkErrorHandlerDialogImpl).dispose()
        }
    }
}
