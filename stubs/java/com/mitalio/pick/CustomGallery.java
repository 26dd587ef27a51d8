// Stand-in for the MultipleImagePick library's picked-image model (CustomGallery), an outside library no registry here
// serves: the path of one picked file.
package com.mitalio.pick;

/**
 * One picked image: the path of its file.
 */
public class CustomGallery {

	public String sdcardPath;
}
