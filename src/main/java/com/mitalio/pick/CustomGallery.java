package com.mitalio.pick;

/**
 * One picked image: the path of its file.
 */
public class CustomGallery {

	public String sdcardPath;
}
