/*
 * Binds the ClickThrough and ClickTracking children of VideoClicks, each of which holds its own
 * list of URL elements.
 */
package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream binding for a VAST 1 VideoClicks element.
 */
@XStreamAlias("VideoClicks")
public class VideoClicks {

	/**
	 * Stays null when the element has no ClickThrough child.
	 */
	@XStreamAlias("ClickThrough")
	protected ClickThrough clickThrough;

	@XStreamAlias("ClickTracking")
	protected ClickTracking clickTracking;

	public ClickThrough getClickThrough() {
		return clickThrough;
	}

	public void setClickThrough(ClickThrough clickThrough) {
		this.clickThrough = clickThrough;
	}

	public ClickTracking getClickTracking() {
		return clickTracking;
	}
}
