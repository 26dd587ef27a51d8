/*
 * String constants naming the single pick, multiple pick and multiple video pick actions.
 */
package com.mitalio.pick;

public class Action {
	public static final String ACTION_MULTIPLE_PICK = "luminous.ACTION_MULTIPLE_PICK";
	public static final String ACTION_MULTIPLE_PICK_VIDEO = "luminous.ACTION_MULTIPLE_PICK_VIDEO";
	public static final String ACTION_PICK = "luminous.ACTION_PICK";

}
