package com.selsadex.zb.pdf;

/**
 * Told of the swipes and taps on a paper page.
 */
public interface PdfSwipeDelegate {

	void swipeLeftDetected();

	void swipeRightDetected();

	void singleTapDetecte();
}
