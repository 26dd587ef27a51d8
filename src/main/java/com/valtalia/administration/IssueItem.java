/*
 * Holds one row of the downloaded-issues list, which is either an issue entry or a publication
 * header, built by the two static factories. Adapters read rows through the getters, and the only
 * setters change the cover bitmap and the selection flag.
 */
package com.valtalia.administration;

import android.graphics.Bitmap;

public class IssueItem {

	public String issueId;

	public String title;

	public String date;

	public String size;

	public DownloadedAdapter.ItemType itemType;

	public long id;

	public Bitmap bitmap;

	public boolean locked;

	public boolean selected;

	/**
	 * Builds an issue row typed ITEM with selection cleared; title stays null.
	 */
	public static IssueItem newItem(String issueId, String date, boolean isLocked, String size, long id, Bitmap bitmap) {
		IssueItem item = new IssueItem();
		item.date = date;
		item.size = size;
		item.id = id;
		item.issueId = issueId;
		item.itemType = DownloadedAdapter.ItemType.ITEM;
		item.bitmap = bitmap;
		item.locked = isLocked;
		item.selected = false;
		return item;
	}

	/**
	 * Builds a header row carrying only a title and id, so its issue id, bitmap and date stay null
	 * and its flags stay false.
	 */
	public static IssueItem newPublication(String title, long id) {
		IssueItem item = new IssueItem();
		item.title = title;
		item.id = id;
		item.itemType = DownloadedAdapter.ItemType.HEADER;
		return item;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public String getDate() {
		return date;
	}

	public long getId() {
		return id;
	}

	public String getIssueId() {
		return issueId;
	}

	public String getSize() {
		return size;
	}

	public String getTitle() {
		return title;
	}

	public DownloadedAdapter.ItemType getType() {
		return itemType;
	}

	public boolean isLocked() {
		return locked;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setBitmap(Bitmap inBitmap) {
		bitmap = inBitmap;
	}

	public void setSelected(boolean isSelected) {
		selected = isSelected;
	}
}
