/*
 * Receives progress, success and failure reports for a DownloadFile; the failure call also carries
 * a debug status and an error text.
 */
package com.selsadex.zb.pdf;

public interface DownloadFileCallback {
	public void downloadingFile( DownloadFile downloadFile, String status);
	public void downloadSuccess( DownloadFile downloadFile, String status);
	public void downloadFail( DownloadFile downloadFile, String debugStatus, String error);

}
