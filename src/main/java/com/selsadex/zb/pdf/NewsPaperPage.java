/*
 * Groups the thumbnail, preview and pdf DownloadFile for one page together with that page's index.
 * The three files are held by reference, so later changes to a DownloadFile are seen through the
 * page.
 */
package com.selsadex.zb.pdf;

public class NewsPaperPage {
	//for each index, get pdf_thumb, pdf_preview, pdf
	private DownloadFile pdf_thumb;
	private DownloadFile pdf_preview;
	private DownloadFile pdf;
	/**
	 * Set only by the constructor or setIndex, and never checked against the index stored inside
	 * the DownloadFile objects.
	 */
	private int index;
	
	
	public NewsPaperPage (DownloadFile pdf_thumb,DownloadFile pdf_preview, DownloadFile pdf, int index){
		this.pdf_thumb = pdf_thumb;
		this.pdf_preview = pdf_preview;
		this.pdf = pdf;
		this.index = index;
	}
	
	public DownloadFile getPdf_thumb() {
		return pdf_thumb;
	}
	public void setPdf_thumb(DownloadFile pdf_thumb) {
		this.pdf_thumb = pdf_thumb;
	}
	public DownloadFile getPdf_preview() {
		return pdf_preview;
	}
	public void setPdf_preview(DownloadFile pdf_preview) {
		this.pdf_preview = pdf_preview;
	}
	public DownloadFile getPdf() {
		return pdf;
	}
	public void setPdf(DownloadFile pdf) {
		this.pdf = pdf;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	
	
}
