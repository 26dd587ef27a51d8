/*
 * Lists each paper folder found under PaperManager's root folder as a row with its folder name and
 * its total size in short human-readable form. The archiveItems list and the adapter's rows are
 * filled in the same loop, so a touched row's position picks its ArchiveItem. That item's paper
 * date goes to PaperSectionListingActivity as the DATE_OF_INTEREST extra.
 */
package com.selsadex.zb.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.zbcommon.R;
import com.selsadex.zb.pdf.ArchiveItem;
import com.selsadex.zb.pdf.PaperManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Lists the papers kept on the device, newest first, with the space each takes; touching one opens
 * it in the section listing.
 */
public class ArchivesActivity extends Activity {

	/**
	 * Kept in the same order as the adapter's rows, so the click position indexes it directly.
	 */
	private final ArrayList<ArchiveItem> archiveItems = new ArrayList<ArchiveItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.archives_activity);

		ArrayList<String> rows = new ArrayList<String>();
		for (ArchiveItem item : loadArchiveItems()) {
			archiveItems.add(item);
			rows.add(item.getDisplayDate() + "  " + item.getSizeOnSdCard());
		}
		ListView archiveList = (ListView) findViewById(R.id.archiveList);
		archiveList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
		archiveList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(ArchivesActivity.this, PaperSectionListingActivity.class);
				intent.putExtra("DATE_OF_INTEREST", archiveItems.get(position).getPaperDate());
				startActivity(intent);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
		});
	}

	private ArrayList<ArchiveItem> loadArchiveItems() {
		ArrayList<ArchiveItem> items = new ArrayList<ArchiveItem>();
		File root = new File(new PaperManager(this).getRootFolderForPapers());
		// list() returns null when the root folder is missing or unreadable; the screen then shows
		// an empty list.
		String[] dates = root.list();
		if (dates == null)
			return items;
		// Sorts by name in descending string order; for fixed-width yyyy-MM-dd names this puts the
		// newest date first.
		Arrays.sort(dates, Collections.reverseOrder());
		for (String date : dates) {
			File paper = new File(root, date);
			// Plain files in the root get no row.
			if (!paper.isDirectory())
				continue;
			ArchiveItem item = new ArchiveItem();
			item.setPaperDate(date);
			item.setDisplayDate(date);
			item.setSizeOnSdCard(Formatter.formatShortFileSize(this, sizeOf(paper)));
			items.add(item);
		}
		return items;
	}

	/**
	 * Adds up the sizes of all files below a folder. listFiles() returns null for a plain file,
	 * which then counts its own length; an empty folder counts 0. For example, files of 100 and
	 * 200 bytes plus a subfolder holding 50 bytes give 350.
	 */
	private long sizeOf(File file) {
		File[] children = file.listFiles();
		if (children == null)
			return file.length();
		long size = 0;
		for (File child : children)
			size += sizeOf(child);
		return size;
	}
}
