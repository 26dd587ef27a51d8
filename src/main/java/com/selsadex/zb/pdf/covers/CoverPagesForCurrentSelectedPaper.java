package com.selsadex.zb.pdf.covers;

import com.selsadex.zb.pdf.BackgroundDownloadQueue;
import com.selsadex.zb.pdf.DownloadFile;

import java.util.ArrayList;

/**
 * Static state shared by all cover pages; the pager's page count is the size of coverPages.
 */
public class CoverPagesForCurrentSelectedPaper {
	//hold an array to hold all the files
	public static ArrayList<DownloadFile> coverPages = new ArrayList<DownloadFile>();
	public static BackgroundDownloadQueue backgroundDownloadQueue = new BackgroundDownloadQueue("");

}
