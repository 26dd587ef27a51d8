/*
 * Shows the issue named in the navigation arguments as thumbnails under section headers, built by
 * IssueOverviewActivity.thumbnailItems, with section tabs above the grid. The grid has two
 * columns. A tap makes the tapped page the issue's current page and then navigates to the pages
 * destination, passing the same issue id and parent activity. setup needs the arguments and both
 * views to be in place. It does not check whether IssueManager found the issue.
 */
package com.valtalia.enews.reader.issue_overview;

import android.util.TypedValue;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtalia.enews.model.Issue;
import com.valtalia.enews.protocol.internal.IssueManager;
import com.valtalia.enews.reader.SectionTabLayout;

import java.util.ArrayList;

/**
 * The reader's overview: every page's thumbnail under its section's header; a tap opens the page
 * in the reader's pages.
 */
public abstract class IssueOverviewFragment extends Fragment {

    public Issue issue;
    public RecyclerView thumbnailRecyclerView;
    public SectionTabLayout thumbnailViewSectionTab;

    public void setup() {
        IssueOverviewFragment_Args args = IssueOverviewFragment_Args.fromBundle(requireArguments());
        issue = IssueManager.getInstance().get(args.getIssueId());
        int thumbnailHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
        ArrayList<String> sectionNames = new ArrayList<>();
        ArrayList<ThumbnailItem> items = IssueOverviewActivity.thumbnailItems(issue, thumbnailHeight, sectionNames);
        // The current page is set before navigating, so the next destination reads the tapped
        // page's index from the shared issue object.
        IssueOverviewItemAdapter adapter = new IssueOverviewItemAdapter(issue, items, (item, position) -> {
            issue.setCurrentPage(item.getPageIndex());
            NavHostFragment.findNavController(this).navigate(
                    IssueOverviewFragment_Directions.actionOverviewToPages(args.getIssueId(), args.getParentActivity()));
        });
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Headers take both spans, a full row, and thumbnails take one span each. The 2
                // here must match the span count given to the GridLayoutManager.
                return adapter.getItemViewType(position) == IssueOverviewItemAdapter.ItemType.SECTION.ordinal() ? 2 : 1;
            }
        });
        thumbnailRecyclerView.setLayoutManager(layoutManager);
        thumbnailRecyclerView.setAdapter(adapter);
        thumbnailViewSectionTab.createSectionTabsWithGroups(sectionNames);
    }
}
