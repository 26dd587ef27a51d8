/*
 * One section of the daily feed: its category names, its URL, and the lists of pdf, thumbnail and
 * preview paths that DailyFeedParser appends in feed order. Every field starts empty or zero
 * rather than null, so a section missing tags in the feed still gives usable getters.
 */
package com.selsadex.zb.pdf;

import java.util.ArrayList;

public class FeedSection {
	
	
	private String category;
	private String url;
	private ArrayList<String> pdfs;
	private ArrayList<String> pdf_thumbs;
	private ArrayList<String> pdf_previews;
	private String categoryChineseName ;
	/**
	 * Not set from the feed; it stays 0 until setStartingPageIndex is called.
	 */
	private int startingPageIndex;
	
	public FeedSection(){
		category ="";
		url ="";
		pdfs = new ArrayList<String>();
		pdf_thumbs = new ArrayList<String>();
		pdf_previews = new ArrayList<String>();
		categoryChineseName = "";
		startingPageIndex = 0;
	}


	public String getCategory() {
		return category;
	}


	public void setCategory(String category) {
		this.category = category;
	}


	public String getUrl() {
		return url;
	}


	public void setUrl(String url) {
		this.url = url;
	}


	/**
	 * Paths are stored exactly as given, in the order they are added, and duplicates are kept.
	 */
	public void addPdf(String partialUrl) {
		pdfs.add(partialUrl);
	}
	
	public void addPdfThumb(String partialUrl) {
		pdf_thumbs.add(partialUrl);
	}
	
	public void addPdfPreview(String partialUrl) {
		pdf_previews.add(partialUrl);
	}


	/**
	 * This and the other list getters return the section's own lists, not copies, so changes made
	 * through them alter the section.
	 */
	public ArrayList<String> getPdfs() {
		return pdfs;
	}


	public ArrayList<String> getPdfThumbs() {
		return pdf_thumbs;
	}


	public ArrayList<String> getPdfPreviews() {
		return pdf_previews;
	}




	public String getCategoryChineseName() {
		return categoryChineseName;
	}




	public void setCategoryChineseName(String categoryChineseName) {
		this.categoryChineseName = categoryChineseName;
	}




	public int getStartingPageIndex() {
		return startingPageIndex;
	}




	public void setStartingPageIndex(int startingPageIndex) {
		this.startingPageIndex = startingPageIndex;
	}

	
}
