/*
 * Receives row clicks with the item, its adapter position, and its selection and lock views.
 */
package com.valtalia.administration

import android.view.View
import android.widget.ImageView

interface IssueItemAdapterListener {
    fun onDownloadedItemClicked(
        item: IssueItem?,
        position: Int?,
        selectorView: View?,
        lockView: ImageView?,
        lockMarker: ImageView?
    )
}
