/*
 * Static state shared across screens: the paper's sections, the index of the section the user
 * tapped, that section's pages, and a download queue made with an empty date.
 */
package com.selsadex.zb.pdf;

import java.util.ArrayList;

public class SectionsForCurrentPaper {

	public static ArrayList<FeedSection> sections = new ArrayList<FeedSection>();
	public static int sectionTapByUser = 0;
	
	public static ArrayList<NewsPaperPage> newspaperPagesForCurrentSection = new ArrayList<NewsPaperPage>();
	
	
	public static BackgroundDownloadQueue backgroundDownloadQueue = new BackgroundDownloadQueue("");
}
