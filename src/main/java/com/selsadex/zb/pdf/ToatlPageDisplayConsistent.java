package com.selsadex.zb.pdf;

/**
 * Process-wide static counter, starts at 0.
 */
public class ToatlPageDisplayConsistent {
	//total number of pages shown for the current paper
	public static int totalPagesForCurrentPaperUserIsInterested = 0;
}
