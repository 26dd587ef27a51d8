/*
 * Callback contract for receiving bottom-navigation visibility updates.
 */
package sg.com.selsadex.platformdata.interfaces

import sg.com.selsadex.platformdata.models.basefragment.BottomNavVisibilityData

interface BottomNavVisibilityHandler {
    fun update(bottomNavVisibility: BottomNavVisibilityData)
}
