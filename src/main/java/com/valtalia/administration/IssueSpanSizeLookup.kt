/*
 * Gives each grid position its span count by asking the fragment's helper, which is passed the
 * fragment's current adapter.
 */
package com.valtalia.administration

import androidx.recyclerview.widget.GridLayoutManager
import com.valtalia.utility.getSpanSizeForIssueItem

class IssueSpanSizeLookup(private val fragment: DownloadFragment) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return fragment.getSpanSizeForIssueItem(position, fragment.mAdapter)
    }

}
