/*
 * Holds a named, collapsible list of bookmarks together with a creation timestamp string, which is
 * either set directly or formatted from a Date.
 */
package com.valtalia.enews.model;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Category {

    public String label;
    public boolean collapsed = false;
    /**
     * Raw list that getItems() returns as List<Bookmark>; the element types are never checked.
     */
    public List items = new ArrayList();
    public String createDate;
    
    public void setCreateDate(String pDate) {
    	this.createDate = pDate;
    }
    
    public void setCreateDate(Date pDate) {
    	// Uses the same pattern as Bookmark.setCreateDate(Date): a 24-hour hour field and a
    	// numeric zone offset.
    	String timeStmp =  new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(pDate);
		createDate = timeStmp;
    }

    public Category(final String l) {
        label = l;
    }

    public String getCreateDate() {
		return createDate;
	}

	public List<Bookmark> getItems() {
        return items;
    }

    public String getLabel() {
        return label;
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    public void setCollapsed(final boolean c) {
        collapsed = c;
    }

    public void setItems(final List<Bookmark> items) {
        this.items = items;
    }

    public void setLabel(final String label) {
        this.label = label;
    }
    
    @Override
    public String toString() {
    	// Fields are appended back to back with no separator between one value and the next label.
    	StringBuilder stringBuilder = new StringBuilder();
    	
    	stringBuilder.append("mLabel=" + label);
    	stringBuilder.append("mCreateDate=" + createDate);
    	stringBuilder.append("mCollapsed=" + collapsed);
    	stringBuilder.append("items=" + items);
    	
    	return stringBuilder.toString();
    }
}
