package com.mikepenz.aboutlibraries.ui.item

import android.app.Dialog
import android.view.View

/**
 * Click listener shared by several buttons; kind 2 (the BookmarksTutorial's button) closes its dialog.
 */
class BookmarksTutorialCloseListener(private val kind: Int, private val target: Any, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 2) dialog.dismiss()
    }
}
