/*
 * Keeps one process-wide list of NewsPaperPage objects, filled through add and emptied with clear.
 * getNewsPaperPages returns the list itself, so changes made through it alter the shared state.
 */
package com.selsadex.zb.pdf;

import java.util.ArrayList;

public class NewsPaper {
	
	//----------------------------------------------------------
	//singleton 
	public static NewsPaper instance = new NewsPaper();
	private NewsPaper(){
		
	}
	//----------------------------------------------------------
	private ArrayList<NewsPaperPage> newsPaperPages = new ArrayList<NewsPaperPage>();
	
	public void clear(){
		newsPaperPages.clear();
	}
	
	public void add (NewsPaperPage newsPaperPage){
		newsPaperPages.add(newsPaperPage);
	}

	public ArrayList<NewsPaperPage> getNewsPaperPages() {
		return newsPaperPages;
	}
	
	

}
