/*
 * Callback with a single hook for a list pulled down.
 */
package com.selsadex.zb.custom;

public interface ListViewTouchEventListener {
	void onListViewPulledDown();
}
