package com.selsadex.zb.pdf;

/**
 * One paper of the seven-day list: its publication date and cover image URL.
 */
public class PaperAvailable {

	private String pub_date;
	private String cover;

	public String getPub_date() {
		return pub_date;
	}

	public void setPub_date(String pub_date) {
		this.pub_date = pub_date;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}
}
