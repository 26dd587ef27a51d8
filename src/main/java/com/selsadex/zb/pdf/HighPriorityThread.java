package com.selsadex.zb.pdf;

/**
 * Single shared instance built with super(1); its worker thread runs at Thread.MAX_PRIORITY.
 */
public class HighPriorityThread extends BaseThread {
	
	
	//----------------------------------------------------------
	//singleton 
	public static HighPriorityThread instance = new HighPriorityThread();
	
	private HighPriorityThread(){
		super(1);
	}
	
	public void addToDownloadQueue(DownloadFile downloadFile) {

		// Adds under the queue's lock. This does not start the worker; triggerPriorityThread does.
		synchronized (queue) {
			queue.add(downloadFile);
		}

	}

	/**
	 * Starts a new worker when none exists or the previous one has ended; a live worker is left
	 * running.
	 */
	public void triggerPriorityThread() {

		// if initially does not exist, trigger off
		if (thread == null) {
			createAndStartThread();

		} else {
			// if previously exist,check if threaid still alive, if not start it
			// again
			if (!thread.isAlive()) {
				createAndStartThread();
			}
		}
	}
	
	private void createAndStartThread (){
		thread = new Thread(this);
		running = false;
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();
	}

	

}
