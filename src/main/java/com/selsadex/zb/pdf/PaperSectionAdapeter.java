/*
 * Backs a list view with its own copy of the section names. setSections replaces the whole list
 * and clear empties it, and each tells the view to redraw.
 */
package com.selsadex.zb.pdf;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The section names of the paper shown, one row each.
 */
public class PaperSectionAdapeter extends BaseAdapter {

	private final Context context;
	private final ArrayList<String> sections = new ArrayList<String>();

	public PaperSectionAdapeter(Context context) {
		this.context = context;
	}

	public void setSections(ArrayList<String> sectionNames) {
		sections.clear();
		// The names are copied into this list, so later changes to the caller's list do not show
		// until setSections is called again.
		sections.addAll(sectionNames);
		notifyDataSetChanged();
	}

	public void clear() {
		sections.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return sections.size();
	}

	@Override
	public String getItem(int position) {
		return sections.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row view handed back by the list is reused; only when there is none is a new one
		// inflated from the platform's one-line layout.
		if (convertView == null)
			convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
		((TextView) convertView.findViewById(android.R.id.text1)).setText(sections.get(position));
		return convertView;
	}
}
