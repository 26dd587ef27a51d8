/*
 * Callback interface notified before a menu expands and after its collapse finishes.
 */
package com.telralor;

public interface ArcMenuExpandCollapseCallback {

	public void goingToExpandMenuShowSemiCircle();

	public void menuCollapseDoneRemoveSemiCircle();
}
