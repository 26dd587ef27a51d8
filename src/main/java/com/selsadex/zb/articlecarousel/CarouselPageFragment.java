/*
 * Builds one carousel page. It uses the position stored in its arguments as an index into the
 * shared current-feed article list, prepares that article, and renders it as an HTML document in a
 * WebView. The WebView's client intercepts two pseudo-links written into that HTML, one per video
 * and one for the main image, and turns them into video playback or a photo carousel launch. The
 * article is also handed a reference to its WebView.
 */
package com.selsadex.zb.articlecarousel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.zbcommon.R;
import com.selsadex.video.utils;
import com.selsadex.zb.activities.PhotoCarouselActivity;
import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.controller.FeedFetchController;
import com.selsadex.zb.model.Article;
import com.selsadex.zb.model.ArticleListForCurrentFeed;
import com.selsadex.zb.model.Video;
import com.selsadex.zb.userpreference.UserPreference;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This is the container fragment for each article page within the carousel.
 * In here, we have WebView that renders the article page. The article's inner JSON
 * is processed only when its page view is created, not for all the articles in the feed in advance.
 */
public class CarouselPageFragment extends Fragment {

	/**
	 * Stores the value under ARTICLE_ID so it survives fragment recreation through the arguments;
	 * the adapter passes the pager position, so it is a list index, not an article identifier.
	 */
	public static CarouselPageFragment newInstance(int articleId) {
		CarouselPageFragment carouselPageFragment = new CarouselPageFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("ARTICLE_ID", articleId);
		carouselPageFragment.setArguments(bundle);
		return carouselPageFragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		 Integer fontSize = UserPreference.getInstance(getActivity().getApplicationContext()).getFontSize();
		final View view = inflater.inflate(R.layout.carousel_article, container, false);
			final int articleId  = getArguments().getInt("ARTICLE_ID");
			// The shared list can change after this page was created; when the index is out of
			// range, the inflated layout is returned with nothing loaded.
			if (ArticleListForCurrentFeed.articleListOfCurrentFeed.size() > articleId) {
				final Article articleTouchByUser = ArticleListForCurrentFeed.articleListOfCurrentFeed.get(articleId);
				articleTouchByUser.processInnerJson(getActivity().getApplicationContext());
				final WebView webview = (WebView) view.findViewById(R.id.webViewContent);
				webview.getSettings().setDefaultFontSize(fontSize);
				webview.getSettings().setJavaScriptEnabled(true);
				articleTouchByUser.setWebViewReference(webview);
				webview.setWebViewClient(new WebViewClient() {
					
					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
					
						Log.d("CAROUSEL_PAGE3", "shouldOverrideUrlLoading: "+url);
						boolean returnValue = false;
						if (url.startsWith("http://video:")) {
							// Undoes the href built for each video below by stripping the prefix
							// to get the video source back; replace removes every occurrence of
							// the prefix, not only the leading one.
							String actualUrl = url.replace("http://video:", "");
							// Sources containing youtube go to whatever app handles ACTION_VIEW
							// and are silently dropped if none does; all other sources open in the
							// app's own player.
							if(actualUrl.contains("youtube")) {
								Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(actualUrl));
								try {
									CarouselPageFragment.this.startActivity(myIntent);
								} catch (ActivityNotFoundException e) {
									// no app can handle this link
								}
							} else {
								utils.startVideoPlayer(getActivity(), actualUrl);
							}
							returnValue = true;
						}
						else if(url.startsWith("http://image_touch")) {							
				            // The photo carousel starts after a 100 ms delay on the Timer's
				            // background thread; the task cancels its timer first, so the Timer
				            // thread ends after this single run.
				            final Timer timer = new Timer();
				           
				            TimerTask showImageIntent=new TimerTask() {
				                @Override
				                public void run() {
				                	timer.cancel();
				                	Intent i = new Intent(getActivity().getBaseContext(),PhotoCarouselActivity.class);
									// The photo carousel gets the article's list tag, not its
									// index.
									i.putExtra("CURRENT_ARTICLE", articleTouchByUser.getListtag());
									i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									startActivity(i);
				                }
				            };
				             
				            timer.schedule(showImageIntent,100L);
							returnValue = true;
						}
						return returnValue;
					}

					@Override
					public void onLoadResource(WebView view, String url) {
						super.onLoadResource(view, url);
					}
				});
				StringBuilder sb = new StringBuilder();
				sb.append("<!DOCTYPE html>");
				sb.append("<head>");
				sb.append("<meta charset=\"UTF-8\">");
				sb.append("<style>.subhead {font-weight:bold; font-style:italic;}</style>");
				sb.append("<style>#contentdiv {line-height:1.5;}</style>");			 
				sb.append("<title></title></head><body>");
				sb.append("<div id='contentdiv' style='color:black;font-size:\""+fontSize.toString()+"\"' >");
				sb.append("<h2>" + articleTouchByUser.getSubject() + "</h2>");
				// Realtime-feed articles also show their publish time after the date.
				if(articleTouchByUser.getSection() == FeedFetchController.FEED.REALTIME) {
					sb.append("<h4>" + articleTouchByUser.getDatetime() + " " + articleTouchByUser.getRealtimePubTime() +  "</h4>");
				} else {
					sb.append("<h4>" + articleTouchByUser.getDatetime() +  "</h4>");
				}
				if(articleTouchByUser.hasVideos()) {
					ArrayList<Video> videos = articleTouchByUser.getVideos();
					for(Video video : videos) {					    					    					    
						// Each video becomes its thumbnail plus play-button markup inside one link
						// whose href is the video pseudo-URL handled above.
						sb.append("<div style=\"position: relative;\">");
						sb.append("<a href=\"http://video:" + video.getSource() + "\">");
						sb.append("<img style=\"border-radius:10px;width: 100%;\" src=\"" + video.getThumbnail() + "\">");
						sb.append( PlayVideoButtonData.getPlayButtonImageHtml());
						sb.append("</a>");
						sb.append("</div>");
					}
				}
				// An image value of 7 characters or fewer, including an empty one, counts as no
				// image.
				if (articleTouchByUser.getArticleimage().length() > 7) {
					// Phones and small tablets get the image in its own block; other sizes float
					// it right, so the text wraps beside it.
					if( ZBBaseActivity.mDeviceSize == ZBBaseActivity.DeviceSize.PHONE || 
							ZBBaseActivity.mDeviceSize == ZBBaseActivity.DeviceSize.SMALL_TABLET || 
							ZBBaseActivity.mDeviceSize == ZBBaseActivity.DeviceSize.HIGH_DENSITY_SMALL_TABLET) {
						sb.append("<div><a href=\"http://image_touch\"><img alt=\"Loading Image\" src=\"" + articleTouchByUser.getArticleimage() + "\" style=\"border-radius:10px;\"> </a> </div>");	
					} else {
						sb.append("<div><a href=\"http://image_touch\"><img alt=\"Loading Image\" src=\"" + articleTouchByUser.getArticleimage() + "\" style=\"float:right;margin-left:4px;border-radius:10px;\"> </a> </div>");						
					}
				}
				sb.append(articleTouchByUser.getContent());
				sb.append("</div>");
				sb.append("</br></br></br></br>");
				sb.append("</body></html>");
				// loadData treats characters such as '#' and '%' specially, so the whole document
				// is percent-encoded first; the charset travels in the MIME type.
				webview.loadData(Uri.encode(sb.toString()), "text/html; charset=UTF-8", null);
			}
		return view;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

	}
}
