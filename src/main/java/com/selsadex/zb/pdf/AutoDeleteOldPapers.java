package com.selsadex.zb.pdf;

import android.content.Context;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Deletes the downloaded papers dated more than a week before today, on a background thread.
 */
public class AutoDeleteOldPapers {

	public static AutoDeleteOldPapers instance = new AutoDeleteOldPapers();

	private AutoDeleteOldPapers() {
	}

	public void deletePapersOlderThanOneWeekInBackground(final Context context) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				Calendar weekAgo = Calendar.getInstance();
				weekAgo.add(Calendar.DAY_OF_MONTH, -7);
				deletePapersOlderThan(new File(new PaperManager(context).getRootFolderForPapers()), weekAgo.getTime());
			}
		}).start();
	}

	/** Deletes each paper folder whose name is a yyyy-MM-dd date before the limit. */
	void deletePapersOlderThan(File root, Date limit) {
		File[] papers = root.listFiles();
		if (papers == null)
			return;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		format.setLenient(false);
		for (File paper : papers) {
			try {
				if (paper.isDirectory() && format.parse(paper.getName()).before(limit))
					delete(paper);
			} catch (ParseException e) {
				// not a paper folder: kept
			}
		}
	}

	private void delete(File file) {
		File[] children = file.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		file.delete();
	}
}
