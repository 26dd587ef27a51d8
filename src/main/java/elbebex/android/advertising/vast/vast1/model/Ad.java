package elbebex.android.advertising.vast.vast1.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamAsAttribute;

/**
 * XStream binding for a VAST 1 Ad element: an InLine ad or a wrapper.
 */
@XStreamAlias("Ad")
public class Ad {

	@XStreamAsAttribute
	protected String id;

	@XStreamAlias("InLine")
	protected InLine inLine;

	@XStreamAlias("Wrapper")
	protected VideoAdServingWrapper wrapper;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public InLine getInLine() {
		return inLine;
	}

	public VideoAdServingWrapper getWrapper() {
		return wrapper;
	}
}
