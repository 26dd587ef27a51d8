/*
 * Binds a list of articles to rows of R.layout.list_item, showing each subject and list tag, plus
 * the datetime for the REALTIME section.
 */
package com.selsadex.zb.controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.zbcommon.R;
import com.selsadex.zb.model.Article;

import java.util.ArrayList;

public class ListViewAdapter extends BaseAdapter {

	private ArrayList<Article> mListItems = new ArrayList<Article>();
	private LayoutInflater mLayoutInflater;

	private FeedFetchController.FEED section;

	public ListViewAdapter(Context context, ArrayList<Article> results, FeedFetchController.FEED section) {
		mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Stores the caller's list itself, not a copy, so changes to it show after
		// notifyDataSetChanged; a null list makes getCount throw.
		mListItems = results;
		this.section = section;
	}

	@Override
	public int getCount() {
		return mListItems.size();
	}

	@Override
	public String getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old text, so each field shown must be set below on every call.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.list_item, null);

		}

		Article article = mListItems.get(position);
		String title = article.getSubject();


		TextView itemName = (TextView) convertView.findViewById(R.id.textView1);

		itemName.setText(article.getSubject());

		// For other sections the time view is left as it is.
		if (section == FeedFetchController.FEED.REALTIME) {
			TextView timeDisplay = (TextView) convertView.findViewById(R.id.textViewTime);
			timeDisplay.setText(article.getDatetime());
		}

		TextView displayTag = (TextView ) convertView.findViewById(R.id.displayTag);

		// FeedParser sets the tag to the article's position in the parsed list, sorted or not.
		displayTag.setText(article.getListtag().toString());
		return convertView;
	}

	private static class ViewHolder {
		protected TextView itemName;
	}

}
