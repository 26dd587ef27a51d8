/*
 * Single click callback for menu buttons; the view may be null.
 */
package sg.com.selsadex.appbt.views.bnavigation.menu.listeners

import android.view.View

interface OnMenuClickListener {
    fun onClick(v: View?)
}
