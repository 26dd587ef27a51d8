package com.mikepenz.aboutlibraries.ui.item

import android.app.Dialog
import android.view.View

/**
 * Click listener shared by several buttons; kind 3 (the EpaperFragmentTutorial's button) closes its dialog.
 */
class EpaperTutorialCloseListener(private val kind: Int, private val target: Any, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 3) dialog.dismiss()
    }
}
