/*
 * Scroll listener that enables pull detection on the list only while its first visible row is 0.
 */
package com.selsadex.zb.custom;

import android.widget.AbsListView;

public class PullMonitorEnableChecking implements AbsListView.OnScrollListener {

	private CustomListView customListView;
	private int lastVisibleRow;

	public PullMonitorEnableChecking(CustomListView customListView) {
		this.customListView = customListView;
		// Starting at 1 makes a first callback at row 0 count as a change, so pull detection is
		// enabled at once. Later calls act only when the first visible row changes.
		this.lastVisibleRow = 1;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (lastVisibleRow != firstVisibleItem) {
			lastVisibleRow = firstVisibleItem;
			if (lastVisibleRow == 0) {
				customListView.setPullDetectEnabled(true);
			} else {
				customListView.setPullDetectEnabled(false);
			}
		}

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
