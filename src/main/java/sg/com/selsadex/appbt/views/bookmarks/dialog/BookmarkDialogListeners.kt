package sg.com.selsadex.appbt.views.bookmarks.dialog

import android.content.Context
import android.content.DialogInterface
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.views.bnavigation.ActivityLauncher

/*
 * The bookmark-limit dialog's buttons and its dismiss listener, as BookmarkErrorHandlerDialogImpl creates them.
 */

/** Cancel: closes the dialog. */
class DismissClickListener(private val handler: BookmarkErrorHandler, private val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = handler.dispose()
}

/** The limit button: closes the dialog and opens the bookmarks, where the reader can remove some. */
class ErrorClickListener(private val handler: BookmarkErrorHandler, private val context: Context) :
    DialogInterface.OnClickListener, KoinComponent {
    private val activityLauncher: ActivityLauncher by inject()

    override fun onClick(dialog: DialogInterface, which: Int) {
        handler.dispose()
        activityLauncher.launchBookmarkCategoryActivity(context)
    }
}

/** However the dialog closes, the handler lets go of it. */
class MigrationClickListener(private val handler: BookmarkErrorHandler) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) = handler.dispose()
}
