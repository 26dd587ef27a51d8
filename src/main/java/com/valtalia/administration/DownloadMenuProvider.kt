/*
 * Inflates the administration menu, hands its edit, cancel, select-all and deselect-all items to
 * the download fragment, and turns taps on them into selection changes. The item references stored
 * in onCreateMenu are the ones other fragment code later shows or hides. Edit and cancel change
 * both the fragment's selection and the view model's edit mode, while select-all and deselect-all
 * only touch the selection.
 */
package com.valtalia.administration

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import com.valtalia.utility.beginSelection
import com.valtalia.utility.endDeleteSelction
import com.valtalia.utility.setSelectAll

class DownloadMenuProvider(private val fragment: DownloadFragment) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        // Add menu items here
        menuInflater.inflate(R.menu.administration, menu)
        // findItem gives null for an id the inflated menu lacks, so these fragment fields can hold
        // null.
        fragment.selectMenuItem = menu.findItem(R.id.editMenuItem)
        fragment.cancelMenuItem = menu.findItem(R.id.cancelMenuItem)
        fragment.selectAllMenuItem = menu.findItem(R.id.selectAllMenuItem)
        fragment.deSelectAllMenuItem = menu.findItem(R.id.deSelectAllMenuItem)
        fragment.setupAccessibilityForMenuItems(menu)
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Handle the menu selection
        when (menuItem.itemId) {
            R.id.editMenuItem -> {
                fragment.beginSelection()
                fragment.mViewModel.setEditMode(true)
            }

            R.id.cancelMenuItem -> {
                fragment.endDeleteSelction()
                fragment.mViewModel.setEditMode(false)
            }

            R.id.selectAllMenuItem -> {
                // Selection is started before marking every item, so select-all also works when
                // edit was not tapped first; the view model's edit mode is left unchanged.
                fragment.beginSelection()
                fragment.setSelectAll()
            }

            R.id.deSelectAllMenuItem -> {
                // Only clears the marks; selection and edit mode stay active.
                fragment.setDeSelectAll()
            }

            else -> return false
        }
        // Only the ids matched above count as handled.
        return true
    }
}
