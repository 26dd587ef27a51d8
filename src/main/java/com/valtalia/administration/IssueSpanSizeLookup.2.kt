package com.valtalia.administration

import androidx.recyclerview.widget.GridLayoutManager

class IssueSpanSizeLookup(private val fragment: NativeAdministrationFragment) :
    GridLayoutManager.SpanSizeLookup() {
    /**
     * Span width comes from the fragment, based on the position and its current spanCount.
     */
    override fun getSpanSize(position: Int): Int {
        return fragment.getSpanSizeForIssueItem(
            position,
            fragment.spanCount
        )
    }
}
