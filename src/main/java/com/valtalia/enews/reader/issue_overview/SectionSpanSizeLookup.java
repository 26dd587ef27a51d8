/*
 * Tells the GridLayoutManager how many columns each thumbnail grid position spans. Section headers
 * take the activity's sectionSpanSize, spread items take two columns, and every other item takes
 * one.
 */
package com.valtalia.enews.reader.issue_overview;

import androidx.recyclerview.widget.GridLayoutManager;

public final class SectionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final IssueOverviewActivity activity;
    private final IssueOverviewItemAdapter adapter;

    public SectionSpanSizeLookup(IssueOverviewActivity activity, IssueOverviewItemAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }


    @Override
    public final int getSpanSize(int position) {
        if (adapter.getItemViewType(position) == IssueOverviewItemAdapter.ItemType.SECTION.ordinal()) {
            // The value is read from the activity on each call, so a later change to
            // sectionSpanSize takes effect on the next layout pass.
            return activity.sectionSpanSize;
        } else if (adapter.getItemAtPos(position).isSpreadItem())
            // Spread takes two columns.
            return 2;
        else
            // Any other item takes one column.
            return 1;
    }
}
