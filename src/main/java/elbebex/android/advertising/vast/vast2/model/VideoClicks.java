/*
 * Binds a single ClickThrough and any number of ClickTracking elements.
 */
package elbebex.android.advertising.vast.vast2.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

/**
 * XStream binding for a VAST 2 VideoClicks element.
 */
@XStreamAlias("VideoClicks")
public class VideoClicks {

	@XStreamAlias("ClickThrough")
	protected ClickThrough clickThrough;

	/**
	 * Implicit: repeated ClickTracking siblings each become one item, carrying its own id and URL
	 * text. This differs from VAST 1, where a single ClickTracking holds URL children.
	 */
	@XStreamImplicit(itemFieldName = "ClickTracking")
	protected List<ClickTracking> clickTracking;

	public ClickThrough getClickThrough() {
		return clickThrough;
	}

	public void setClickThrough(ClickThrough clickThrough) {
		this.clickThrough = clickThrough;
	}

	public List<ClickTracking> getClickTracking() {
		return clickTracking;
	}
}
