/*
 * A dialog button listener whose effect depends only on the code given at construction, ignoring
 * which button was pressed: codes 0 to 5 and any value outside 0 to 9 dismiss the dialog, while 6
 * to 9 leave it open.
 */
package app.callbacks3

import android.content.DialogInterface
import com.valtalia.bookmark.view.BookmarkFragment
import com.valtalia.enews.reader.ReaderActivity
import com.valtalia.enews.util.UriUtils

class DismissClickListener(val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                dialog.dismiss()
                return
            }
            1 -> {
                dialog.dismiss()
                return
            }
            2 -> {
                dialog.dismiss()
                return
            }
            3 -> {
                dialog.dismiss()
                return
            }
            4 -> {
                dialog.dismiss()
                return
            }
            5 -> {
                dialog.dismiss()
                return
            }
            // Codes 6 to 8 only look up a companion object and return, so the dialog stays
            // showing; code 9 does nothing at all.
            6 -> {
                val companion = BookmarkFragment.Companion
                return
            }
            7 -> {
                val companion = ReaderActivity.Companion
                return
            }
            8 -> {
                val companion = UriUtils.Companion
                return
            }
            9 -> {}
            else -> dialog.dismiss()
        }
    }

    private fun handleClick(dialog: DialogInterface, which: Int) {

    }
}
