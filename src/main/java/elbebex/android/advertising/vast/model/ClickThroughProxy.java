package elbebex.android.advertising.vast.model;

/** The page an advert opens when it is clicked. */
public class ClickThroughProxy {

	private String id;
	private String url;

	public ClickThroughProxy(String id, String url) {
		this.id = id;
		this.url = url;
	}

	public String getId() {
		return id;
	}

	public String getUrl() {
		return url;
	}
}
