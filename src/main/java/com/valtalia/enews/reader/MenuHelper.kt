/*
 * Greys out a menu item found by id. Its title gets a disabled color span over its full length,
 * the item is disabled, and its icon alpha drops to 130 out of 255. A null menu or a missing item
 * leaves the menu unchanged.
 */
package com.valtalia.enews.reader

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.Menu
import androidx.core.content.ContextCompat
import com.valtalia.lib.enews.R

object MenuHelper {

    @JvmStatic
    fun disableMenu(context: Context, menu: Menu?, menuItemId: Int) {
        if(menu != null) {
            val item = menu.findItem(menuItemId)
            item?.let { menuItem ->
                val newTitle = SpannableString(menuItem.title)
                newTitle.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.topbar_navigation_menu_item_text_disabled_color)), 0, newTitle.length, 0)

                item.title = newTitle
                item.isEnabled = false

                item.icon?.alpha = 130
            }
        }
    }
}
