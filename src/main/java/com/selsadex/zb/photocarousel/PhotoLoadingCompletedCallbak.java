/*
 * Callback pair for reporting that a photo either finished loading or failed.
 */
package com.selsadex.zb.photocarousel;

public interface PhotoLoadingCompletedCallbak {

	void finishedLoadingPhoto();
	
	void erroredLoadingPhoto();

}
