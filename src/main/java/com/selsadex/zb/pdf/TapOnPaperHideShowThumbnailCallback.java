/*
 * Delivers a tap on a page through tapDetectedOnPaper, which takes no arguments.
 */
package com.selsadex.zb.pdf;

public interface TapOnPaperHideShowThumbnailCallback {
	
	void tapDetectedOnPaper();
	
}
