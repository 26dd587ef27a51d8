/*
 * Single shared worker that collects DownloadFile jobs in the inherited queue and runs itself on a
 * normal-priority thread when triggered.
 */
package com.selsadex.zb.pdf;

public class NormalPriorityThread extends BaseThread{

	public static NormalPriorityThread instance = new NormalPriorityThread();
	
	private NormalPriorityThread(){
		super(0);
	}
		
	public void addToDownloadQueue(DownloadFile downloadFile){
		
		synchronized (queue) {
			queue.add(downloadFile);
		}
		
	}
	
	/**
	 * A new thread starts only when none exists or the previous one has ended.
	 */
	public void triggerNormalThread(){
		
		if (thread==null){
			createAndStartThread();
		}else{
			if (!thread.isAlive()){
				createAndStartThread();
			}
		}
		
	}
	
	private void createAndStartThread(){
		thread = new Thread(this);
		running = false;
		thread.setPriority(Thread.NORM_PRIORITY);
		thread.start();
	}
	
}
