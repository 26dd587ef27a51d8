/*
 * Describes one file to fetch for a paper page: its source URL, the local folder and name it is
 * stored under, and the view, fragment, callback and queue tied to it. getPathOnSdCard joins
 * folder and name, and checkIfExistOnSdCard uses that path to tell whether the file is already on
 * local storage. compareTo compares file names only.
 */
package com.selsadex.zb.pdf;

import android.widget.ImageView;

import java.io.File;

public class DownloadFile implements Comparable<DownloadFile>{


	/**
	 * Both constructors set UNKNOWN, which stays until setFileType is called.
	 */
	public enum FILE_TYPE{THUMBNAIL,PREVIEW,PDF,HIGHRESIMAGE, UNKNOWN};
	private String section;
	private String sectionChineseName;
	private String fileName;
	private String url;
	private String filePath;
	private ImageView imageView;
	/**
	 * Position passed to the first constructor; the second constructor sets it to 0.
	 */
	private int index;
	private FILE_TYPE fileType;
	private String paperDate;
	/**
	 * pageFragment, downloadFileCallback and backgroundDownloadQueue start null and are filled
	 * only through their setters.
	 */
	private ScreenSlidePageFragment pageFragment;
	private DownloadFileCallback downloadFileCallback;
	private BackgroundDownloadQueue  backgroundDownloadQueue;
	
	public DownloadFile(String url, String filePath, String fileName, ImageView imageView, int index, String paperDate){
		this.url = url;
		this.filePath = filePath;
		this.fileName = fileName;
		this.imageView = imageView;
		this.index = index;
		this.section = "";
		this.sectionChineseName = "";
		this.fileType = FILE_TYPE.UNKNOWN;
		this.paperDate = paperDate;
		this.pageFragment = null;
		this.downloadFileCallback = null;
		this.backgroundDownloadQueue = null;
	}
	
	/**
	 * Same as the indexed constructor, with index fixed at 0.
	 */
	public DownloadFile(String url, String filePath, String fileName, ImageView imageView, String paperDate){
		this.url = url;
		this.filePath = filePath;
		this.fileName = fileName;
		this.imageView = imageView;
		this.index = 0;
		this.section = "";
		this.sectionChineseName = "";
		this.fileType = FILE_TYPE.UNKNOWN;
		this.paperDate = paperDate;
		this.pageFragment = null;
		this.downloadFileCallback = null;
		this.backgroundDownloadQueue = null;
	}	
	
	/**
	 * Needs both filePath and fileName; if either is null the path is null and the File
	 * constructor throws NullPointerException.
	 */
	public  boolean checkIfExistOnSdCard(){
		File file = new File (getPathOnSdCard());
		return file.exists();
		
	}
	
	/**
	 * Joins the parts with a single slash, so a folder ending in / gives a double slash; returns
	 * null if either part is missing.
	 */
	public String getPathOnSdCard(){
		if (filePath != null && fileName != null)
			return filePath + "/" + fileName;
		else
			return null;
	}

	public String getUrl() {
		return url;
	}


	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Looks only at fileName and returns 0 when the names are equal and -1 for any other pair,
	 * whichever object comes first, so it reports a match rather than an order.
	 */
	@Override
	public int compareTo(DownloadFile downloadFile) {
	if (this.fileName.compareTo(downloadFile.fileName) == 0)
	   return 0;
	else
	   return -1;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}


	public String getFilePath() {
		return filePath;
	}


	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}


	public ImageView getImageView() {
		return imageView;
	}


	public void setImageView(ImageView imageView) {
		this.imageView = imageView;
	}


	public int getIndex() {
		return index;
	}


	public void setIndex(int index) {
		this.index = index;
	}


	public String getSection() {
		return section;
	}


	public void setSection(String section) {
		this.section = section;
	}


	public FILE_TYPE getFileType() {
		return fileType;
	}


	public void setFileType(FILE_TYPE fileType) {
		this.fileType = fileType;
	}


	public String getSectionChineseName() {
		return sectionChineseName;
	}


	public void setSectionChineseName(String sectionChineseName) {
		this.sectionChineseName = sectionChineseName;
	}


	public String getPaperDate() {
		return paperDate;
	}


	public void setPaperDate(String paperDate) {
		this.paperDate = paperDate;
	}


	public ScreenSlidePageFragment getPageFragment() {
		return pageFragment;
	}


	public void setPageFragment(ScreenSlidePageFragment pageFragment) {
		this.pageFragment = pageFragment;
	}


	public DownloadFileCallback getDownloadFileCallback() {
		return downloadFileCallback;
	}


	public void setDownloadFileCallback(DownloadFileCallback downloadFileCallback) {
		this.downloadFileCallback = downloadFileCallback;
	}


	public BackgroundDownloadQueue getBackgroundDownloadQueue() {
		return backgroundDownloadQueue;
	}


	public void setBackgroundDownloadQueue(
			BackgroundDownloadQueue backgroundDownloadQueue) {
		this.backgroundDownloadQueue = backgroundDownloadQueue;
	}


	

}
