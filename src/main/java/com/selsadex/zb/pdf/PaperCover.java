/*
 * Holds one paper's publication date and cover URL and works out where that cover belongs on
 * external storage. The folder is built from the date, and the file name is the last
 * slash-separated part of the URL.
 */
package com.selsadex.zb.pdf;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public class PaperCover {

	private String pub_date;
	private String cover;
	private String filePath;
	private String fileName;
	
	
	
	public PaperCover(String paperDate,String coverUrl) {
		super();
		this.pub_date = paperDate;
		this.cover = coverUrl;
		this.filePath = getCoverFolder(paperDate);
		// For example, a URL ending in a/b/front.jpg gives front.jpg, while "///" splits to an
		// empty array and yields the name error.
		String[] temp = coverUrl.split("/");
		if (temp.length>0){
			this.fileName = temp[temp.length-1];
		}else{
			this.fileName = "error";
		}
	}
	
	public String getPub_date() {
		return pub_date;
	}
	public void setPub_date(String pub_date) {
		this.pub_date = pub_date;
	}
	public String getCover() {
		return cover;
	}
	public void setCover(String cover) {
		this.cover = cover;
	}
	
	public boolean checkIfExistOnSdCard(){
		File file = new File(getPathOnSdCard());
		return file.exists();
	}
	
	/**
	 * Returns the cover folder, not the file inside it, so checkIfExistOnSdCard reports whether
	 * the folder exists.
	 */
	public String getPathOnSdCard(){
		if (filePath==null){
			return null;
		}else{
			return filePath;
		}
	}
	
	public String getFileName() {
		return fileName;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	
	public String getCoverFolder(String paperDate){
		String files = Environment.getExternalStorageDirectory() + File.separator + PdfSettings.PAPER_DIRECTORY_ON_SD_CARD + File.separator + paperDate + File.separator + "cover";
		return files;
	}
	
	public void createCoverFolder(String paperDate){
		try {
			File filesDirectory = new File(getCoverFolder(paperDate));
			if (!filesDirectory.exists()){
				filesDirectory.mkdirs();
			}
		} catch (Exception e) {
			Log.e("ERROR", e.getMessage());
		}
	}
	
	
	
	
}
