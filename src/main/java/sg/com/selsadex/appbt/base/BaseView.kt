/*
 * Contract for views that need dispose, plus a default that gives a toolbar a left-arrow
 * navigation icon running the callback on tap.
 */
package sg.com.selsadex.appbt.base

import androidx.appcompat.widget.Toolbar
import sg.com.selsadex.appbt.R

interface BaseView {

    fun dispose()

    fun setupToolbar(toolbar: Toolbar, callback: () -> Unit) {
        toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_left)
            setNavigationOnClickListener { callback() }
        }
    }
}
