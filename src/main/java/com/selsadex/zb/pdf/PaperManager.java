/*
 * Builds the external-storage paths of each paper's folders, creates those folders on demand,
 * stores and reloads the paper's JSON feed in them, and measures how much of a paper is on disk.
 * Every path comes from getRootFolderForPapers through the same private builders. So the feed at
 * root/date/feed.json and the pages at root/date/category/pdfs are found by the same code that
 * creates them. Both download checks look only at files on disk, so they hold whether or not a
 * feed was ever saved.
 */
package com.selsadex.zb.pdf;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * The folders of one paper on external storage: PAPER_DIRECTORY_ON_SD_CARD / date holds the paper's
 * feed (feed.json) and a folder per section, which holds thumbs, previews and pdfs.
 */
public class PaperManager {

	/**
	 * The reader and the writer share this name, so a saved feed is found again in the same date
	 * folder.
	 */
	private static final String FEED_FILE = "feed.json";

	public PaperManager(Context context) {
	}

	public String getRootFolderForPapers() {
		return Environment.getExternalStorageDirectory() + File.separator + PdfSettings.PAPER_DIRECTORY_ON_SD_CARD;
	}

	private String getPaperFolder(String paperDate) {
		return getRootFolderForPapers() + File.separator + paperDate;
	}

	private String getCategoryFolder(String paperDate, String categoryName) {
		return getPaperFolder(paperDate) + File.separator + categoryName;
	}

	public String getPdfThumbsFolder(String paperDate, String categoryName) {
		return getCategoryFolder(paperDate, categoryName) + File.separator + "thumbs";
	}

	public String getPdfPreviewsFolder(String paperDate, String categoryName) {
		return getCategoryFolder(paperDate, categoryName) + File.separator + "previews";
	}

	public String getPdfsFolder(String paperDate, String categoryName) {
		return getCategoryFolder(paperDate, categoryName) + File.separator + "pdfs";
	}

	public void createPaperFolder(String paperDate) {
		create(getPaperFolder(paperDate));
	}

	public void createCategoryFolder(String paperDate, String categoryName) {
		create(getCategoryFolder(paperDate, categoryName));
	}

	public void createPdfThumbsFolder(String paperDate, String categoryName) {
		create(getPdfThumbsFolder(paperDate, categoryName));
	}

	public void createPdfPreviewsFolder(String paperDate, String categoryName) {
		create(getPdfPreviewsFolder(paperDate, categoryName));
	}

	public void createPdfsFolder(String paperDate, String categoryName) {
		create(getPdfsFolder(paperDate, categoryName));
	}

	private void create(String folder) {
		File dir = new File(folder);
		// mkdirs also makes missing parents, so a category's pdfs folder can be created before its
		// paper folder; a failure is only logged, so a later write into the folder can still fail.
		if (!dir.exists() && !dir.mkdirs())
			Log.e("ERROR", "cannot create " + folder);
	}

	/** The feed kept for offline reading of that paper, or null when there is none. */
	public JSONObject getJsonFeedForPaper(String paperDate, Context context) {
		File file = new File(getPaperFolder(paperDate), FEED_FILE);
		if (!file.isFile())
			return null;
		try {
			FileInputStream in = new FileInputStream(file);
			try {
				// The buffer is sized from the file's length, and the loop is needed because one
				// read may return fewer bytes than asked.
				byte[] bytes = new byte[(int) file.length()];
				int read = 0;
				while (read < bytes.length) {
					int n = in.read(bytes, read, bytes.length - read);
					// If the file ends early, only the bytes actually read are decoded below.
					if (n < 0)
						break;
					read += n;
				}
				return new JSONObject(new String(bytes, 0, read, "UTF-8"));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// A read error or JSON that does not parse also gives null, the same as a missing
			// feed.
			e.printStackTrace();
			return null;
		}
	}

	public void writeJsonFeedToPaperFolderForOfflineAccess(JSONObject json, String paperDate, Context context) {
		// FileOutputStream fails when the parent folder is missing, so the folder is made first;
		// an existing feed file is overwritten.
		createPaperFolder(paperDate);
		try {
			FileOutputStream out = new FileOutputStream(new File(getPaperFolder(paperDate), FEED_FILE));
			try {
				out.write(json.toString().getBytes("UTF-8"));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** The share of the parsed paper's pages whose pdf is on disk, in percent (0 with no pages). */
	public float checkIfAlreadyDownloaded(DailyFeedParser dailyFeedParser, String paperDate) {
		int total = 0;
		int onDisk = 0;
		ArrayList<FeedSection> sections = dailyFeedParser.getSections();
		if (sections != null) {
			for (FeedSection section : sections) {
				for (String pdf : section.getPdfs()) {
					total++;
					// A page counts as downloaded when a file of that name exists in its section's
					// pdfs folder, whatever its size.
					if (new File(getPdfsFolder(paperDate, section.getCategory()), pdf).exists())
						onDisk++;
				}
			}
		}
		// Multiplying by 100f before dividing keeps the fraction: 1 of 3 pages gives 33.33 and 3
		// of 4 gives 75.0; with no pages the result is 0 instead of a division by zero.
		return total == 0 ? 0 : onDisk * 100f / total;
	}

	/** Whether any page pdf of that paper is on disk. */
	public boolean checkIfAlreadyDownloaded(String paperDate) {
		// listFiles gives null when the paper folder is missing; a plain file such as feed.json
		// has no pdfs child, so list() gives null and it is skipped.
		File[] sections = new File(getPaperFolder(paperDate)).listFiles();
		if (sections != null) {
			for (File section : sections) {
				String[] pdfs = new File(section, "pdfs").list();
				if (pdfs != null && pdfs.length > 0)
					return true;
			}
		}
		return false;
	}
}
