/*
 * Downloads queued files on a worker thread and saves each one into its target folder. PDF files
 * are then re-saved with a user password taken from EncryptionKey. processQueue takes entries from
 * the front of the shared queue list and calls getFile for each one, then calls the entry's
 * callback with success or with the failure text. getFile also informs the entry's
 * BackgroundDownloadQueue. The queue list is guarded by its own monitor, while file creation and
 * writing are serialized across all instances through the static fileMutex.
 */
package com.selsadex.zb.pdf;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.URL;
import java.net.URLConnection;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;

import pdftron.Common.PDFNetException;
import pdftron.PDF.PDFDoc;
import pdftron.SDF.SecurityHandler;
import sg.com.selsadex.network.util.ServerSetting;

public class BaseThread implements Runnable{

	/**
	 * Static, so every BaseThread instance shares it; it makes the exists-check, create and write
	 * of a target file one step, so two workers never both write the same path.
	 */
	public static Object fileMutex = new Object();

	public BaseThread(int threadIdentity) {}

	protected Thread thread;
	protected boolean running;
	/**
	 * An entry stays at index 0 while it is downloaded and is removed only afterwards, so other
	 * code that reads the list still sees it as pending.
	 */
	protected ArrayList<DownloadFile> queue = new ArrayList<DownloadFile>(); 


	
	public void run() {
		processQueue();
	}
	

	/**
	 * The queue lock is held only for the empty check, the read of the head and the removal, never
	 * during the download, so entries can be appended while a file is being fetched.
	 */
	protected void processQueue() {
		while(true){
			DownloadFile downloadFile;
			synchronized(queue){
				if(queue.size()==0) break;
				downloadFile = queue.get(0);
			}
			
			String url = downloadFile.getUrl();
			String filePath = downloadFile.getFilePath();
			String fileName = downloadFile.getFileName();
			String paperDate = downloadFile.getPaperDate();

			if(url!=null && filePath!=null && fileName!=null){
				// getFile returns exactly "OK" on success or when the file already exists; any
				// other value is the error text passed to downloadFail.
				String status = getFile(url, filePath, fileName, downloadFile, paperDate);

				synchronized(queue){
					queue.remove(downloadFile);
				}

				if(status.compareTo("OK")==0){

					if(downloadFile.getDownloadFileCallback() != null){
						downloadFile.getDownloadFileCallback().downloadSuccess(downloadFile, downloadFile.getPaperDate());
					}

				} else {
					
					if(downloadFile.getDownloadFileCallback() != null){
						downloadFile.getDownloadFileCallback().downloadFail(downloadFile, status, downloadFile.getPaperDate());
					}
					
				}

			} else {
				if(downloadFile.getDownloadFileCallback() != null){
					downloadFile.getDownloadFileCallback().downloadFail(downloadFile, "null url or path", paperDate);
				}
				
				synchronized(queue){
					queue.remove(downloadFile);
				}

				// An entry with a null url, path or name fails and processing moves on to the
				// next entry.
				continue;
			}
		}

		// Reached only through the break, after the loop has seen an empty queue.
		running = false;
	}


	/**
	 * Returns "OK" or an error message, and also reports the outcome to the entry's
	 * BackgroundDownloadQueue, so both listeners hear of each result.
	 */
	protected String getFile(String urlToDownload, String folder, String fileName, DownloadFile downloadFile, String paperDate){

		String returnValue = null;
		
		if(urlToDownload==null){
			
			returnValue = "Download url null";

		} else {

			String[] splits = urlToDownload.split("/");

			if(splits.length<2){

				returnValue = "Download url invalid";

			} else {

			
				InputStream input = null;
				OutputStream output = null;
				File file = null;
				ByteArrayOutputStream buffer = null;
				boolean noError = true;
				String pathToFile = folder + "/" + fileName;

				FileChannel fileChannel = null;
				FileLock fileLock = null;
				
				try {

					file = new File(pathToFile);

					// An existing file counts as already downloaded. It returns "OK" and tells
					// the BackgroundDownloadQueue.
					if (file.exists()){
						returnValue = "OK";
						BackgroundDownloadQueue backgroundDownloadQueueToBeInformed = downloadFile.getBackgroundDownloadQueue();
						if(backgroundDownloadQueueToBeInformed!=null){
							backgroundDownloadQueueToBeInformed.downloadCompletedSuccess(downloadFile);
						}
						return returnValue;
					}

					File fileFolder = new File(folder);
					
					if(!fileFolder.exists()){
						
						// Creating the parent chain first leaves mkdir to make only the last
						// level.
						fileFolder.getParentFile().mkdirs();
						
						boolean created = false;
						int retryCount = 3;
						// Only a thrown exception triggers a retry, with a 500 ms sleep, up to 3
						// attempts; a false result from mkdir ends the loop at once and leads to
						// "create directory fail".
						while(retryCount-- > 0) {
							try {
								created = fileFolder.mkdir();
							}
							catch(Exception ex){
								Log.e("ERROR", "Error creating directory - retry count " + retryCount);
								Thread.sleep(500);
								continue;
							}
							break;
						}
							
						if(!created){
							returnValue = "create directory fail";
							
							BackgroundDownloadQueue backgroundDownloadQueueToBeInformed = downloadFile.getBackgroundDownloadQueue();
							
							if(backgroundDownloadQueueToBeInformed!=null){
								backgroundDownloadQueueToBeInformed.downloadCompletedFail(downloadFile, returnValue);
							}
							
							return returnValue;
						}	

					}



					URL url = new URL(ServerSetting.pointAt(urlToDownload));
					URLConnection connection = url.openConnection();
					connection.connect();

					// The whole body is read into memory before the file is touched, so a failed
					// transfer leaves nothing on disk.
					input = new BufferedInputStream(url.openStream(), 8192);

					buffer = new ByteArrayOutputStream();
					
					byte[] data = new byte[1024];
					int count;
					
					while((count = input.read(data)) != -1) {
						buffer.write(data, 0, count);
					}
					
					input.close();
					input = null;
					

					synchronized(fileMutex){
						// The file is checked again under the mutex; if another worker wrote it
						// meanwhile, the write is skipped and the download still counts as a
						// success.
						if(!file.exists()){

							int retryCount = 3;
							while(retryCount-- > 0) {
								try {
									file.getParentFile().mkdirs();
									file.createNewFile();
								}
								catch(Exception ex){
									Log.e("ERROR", "Error creating file - retry count " + retryCount);
									Thread.sleep(500);
									continue;
								}
								break;
							}					

							fileChannel = new RandomAccessFile(file, "rw").getChannel();
							// tryLock returns null instead of waiting when another process holds a
							// lock; the write goes ahead either way, and the finally block
							// releases the lock only if it is not null.
							fileLock = fileChannel.tryLock();

							output = new FileOutputStream(file);

							output.write(buffer.toByteArray());

							if(downloadFile.getFileType() == DownloadFile.FILE_TYPE.PDF){
								// encryptFile reopens the PDF by path and saves it in place. Its
								// errors are rethrown, so the download fails and the file is deleted.
								encryptFile(pathToFile, paperDate, downloadFile);
							}
												
							noError = true;

						} 
					}

					BackgroundDownloadQueue backgroundDownloadQueueToBeInformed = downloadFile.getBackgroundDownloadQueue();
					
					if(backgroundDownloadQueueToBeInformed!=null){
						backgroundDownloadQueueToBeInformed.downloadCompletedSuccess(downloadFile);
					}

				} catch (Exception e) {
					// Any failure, including a RuntimeException from encryptFile, lands here; the
					// message becomes "error in getFile: " followed by the exception message, and
					// the partly written file is deleted.
					e.printStackTrace();
					String errorMessage = "error in getFile: ";
					noError = false;
					if(e!=null) errorMessage += e.getMessage();
					Log.e("Error: ", errorMessage);

					BackgroundDownloadQueue backgroundDownloadQueueToBeInformed = downloadFile.getBackgroundDownloadQueue();
					if(backgroundDownloadQueueToBeInformed!=null){
						backgroundDownloadQueueToBeInformed.downloadCompletedFail(downloadFile, errorMessage);
					}

					returnValue = errorMessage;

					if(file!=null){
						file.delete();
					}
				} finally {

					// Each close sits in its own try, so a failure in one still lets the later
					// streams, the lock and the channel be closed.
					if(buffer != null){
						try {
							buffer.flush();
						} catch (IOException e) {
							e.printStackTrace();
						}
						try {
							buffer.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if(output != null){
						try {
							output.flush();
						} catch (IOException e) {
							e.printStackTrace();
						}
						try {
							output.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if(input!=null){
						try {
							input.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if(fileLock!=null){
						try {
							fileLock.release();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
					if(fileChannel!=null){
						try {
							fileChannel.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}

				}
				// noError is set to false only in the catch, so an error message survives here;
				// the early returns never reach this line.
				if(noError) returnValue = "OK";
			}
		}

		return returnValue;
	}

	
	/**
	 * Opens the saved PDF, installs a SecurityHandler whose user password is the key EncryptionKey
	 * gives for paperDate, and saves back to the same path; the document is closed in the finally
	 * block whether or not saving succeeds.
	 */
	protected void encryptFile(String pathToFile, String paperDate, DownloadFile downloadFile){

		PDFDoc doc = null;
		SecurityHandler sh = null;

		try {

			// Start fresh
			doc = new PDFDoc(pathToFile);	

			// Ok. Lets Encrypt the File
			sh = new SecurityHandler();

			EncryptionKey encryptionKey = new EncryptionKey();
			String encryptionKeyString = encryptionKey.getKeyForPaperDate(paperDate); // get key for that particular paper date

			sh.changeUserPassword(encryptionKeyString);
			doc.setSecurityHandler(sh);

			// Save the changes
			doc.save(pathToFile, 16L, null);

		} catch (Exception e) {
			Log.e("PDFTRON", "PDFTRON encrypt error: " + e.getMessage());
			throw new RuntimeException(e);

		} finally{

			// Close the PDFDoc
			if(doc != null){
				try {
					doc.close();
				} catch (PDFNetException e) {
					e.printStackTrace();
				}
			}

		}

	}


	/**
	 * Interrupts and drops the thread only if it is still alive. processQueue never checks the
	 * interrupt flag, so the loop keeps running unless an interruptible call, such as a retry
	 * sleep, throws.
	 */
	public void terminateThreadOnApplicationExit(){

		if(thread!=null){
			if(thread.isAlive()){
				thread.interrupt();
				thread = null;
			}
		}

	}


	/**
	 * processQueue sets this flag false when the queue empties; only setRunning sets it to true.
	 */
	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}
	
	
}
