/*
 * Pager adapter over a mixed list of articles and ads. getItem builds an AdFragment for Ad entries
 * and a PageFragment for the rest. addArticle grows the list and the page count together, and
 * clear resets both and refreshes the shared rotator ad. Returning POSITION_NONE makes every
 * notifyDataSetChanged rebuild all pages.
 */
package com.selsadex.zb.headerview;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.google.ads.Ad;
import com.selsadex.zb.admob.RotatorAdSingleton;
import com.selsadex.zb.model.Article;

import java.util.ArrayList;

public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter  {
 
  private int numberOfPages = 0;
  private ArrayList mArticleList = new ArrayList();
  
  public MyFragmentPagerAdapter(FragmentManager fm) {
    super(fm);
  }
 
  @Override
  public Fragment getItem(int position) {
	  Fragment ret = null;
	  Object item = mArticleList.get(position);
	  // The entry itself is not passed on, since AdFragment always shows the rotator's current ad.
	  if(item instanceof Ad) {
		  ret = AdFragment.newInstance();
	  }
	  else
	  {
		  Article article = (Article)mArticleList.get(position);
		  // Always false, so article pages never ask for portrait image loading.
		  boolean P_OR_L = false;
		  
		  ret = PageFragment.newInstance(article.getSubject(), article.getArticleimage(),article.getListtag().toString(),P_OR_L,article.hasVideos());
		  
		  
	  }
	 
	  
	  return ret;
  }
 
  @Override
  public int getCount() {
    return numberOfPages;
  }
  
  
  public void addArticle(Article article) {
	 mArticleList.add(article);
	 numberOfPages++;
  }
  
  public void addAdvertisementIfAvailable() {
  }
  
  @Override
  public int getItemPosition(Object object){
      return POSITION_NONE;
  }
  
  public void clear() {
	  mArticleList.clear();
	  numberOfPages = 0;
	 
		// reload the rotator
		RotatorAdSingleton.getInstance().refreshAd();
  }
  
  
}
