/*
 * AsyncTask with no background work, used so onPostExecute sets the given adapter on its list view
 * again on the UI thread, making the list rebuild all of its rows.
 */
package com.selsadex.zb.list;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.BaseAdapter;
import android.widget.ListView;

public class NotifyDataSetChangedAdInsertTask extends AsyncTask<Void, Void, Void> {

	private BaseAdapter mListAdapter;
	private ListView mListView;

	public NotifyDataSetChangedAdInsertTask(BaseAdapter listAdapter, ListView listview) {
		this.mListAdapter = listAdapter;
		this.mListView = listview;
	}

	@Override
	protected Void doInBackground(Void... arg0) {

		return null;
	}

	@Override
    protected void onPostExecute(Void result) {
		Log.d("BLURB", "insert ad");
		mListView.setAdapter(mListAdapter);
    }


}
