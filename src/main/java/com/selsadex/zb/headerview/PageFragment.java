/*
 * Renders one article header page. newInstance packs the title, image URL, display tag and
 * portrait and video flags into the arguments, and onCreateView reads them back to fill the
 * layout. The display tag also serves as the article's position in the current feed list: it is
 * set as the image's tag and parsed back when the image is tapped. A tap opens the carousel at
 * that position or, if access is refused, shows a wait message or runs the subscription check.
 */
package com.selsadex.zb.headerview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.zbcommon.R;
import com.selsadex.zb.activities.CarouselActivity;
import com.selsadex.zb.controller.BitmapWorkerTask;
import com.selsadex.zb.ldap.UserPreferenceSingleton;
import com.selsadex.zb.model.Article;
import com.selsadex.zb.model.ArticleListForCurrentFeed;
import com.selsadex.zb.model.ArticleTouchByUser;
import com.selsadex.zb.subscription.AccessControlSingleton;

public class PageFragment extends Fragment {
	
  /**
   * Arguments outlive fragment recreation, unlike constructor fields, and the keys here must match
   * the ones read in onCreateView.
   */
  public static PageFragment newInstance(String title, String url, String displayTag, boolean P_OR_L, boolean video) {
    PageFragment pageFragment = new PageFragment();
    Bundle bundle = new Bundle();
    bundle.putString("title", title);
    bundle.putString("url", url);
    bundle.putString("displayTag", displayTag);
    bundle.putBoolean("P_OR_L", P_OR_L);
    bundle.putBoolean("VIDEO", video);
    
    pageFragment.setArguments(bundle);
    return pageFragment;
  }
  
  

@Override
public void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
}

@Override
public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  View view = inflater.inflate(R.layout.header_view_fragment, container, false);
  TextView textView = (TextView)view.findViewById(R.id.textView1);
  
  final String articleTitle = getArguments().getString("title").replace("<br>", "").replace("<br>", "<br/>");
  textView.setText(articleTitle);
  
  TextView displayTagTV = (TextView)view.findViewById(R.id.displayTag);
  displayTagTV.setText(getArguments().getString("displayTag"));
  
  final ImageView image = (ImageView)view.findViewById(R.id.imageView1);
  // The click handler reads the position from this tag, so it must parse as an int. For example,
  // "3" gives position 3, and a non-numeric tag makes parseInt throw on tap.
  image.setTag(getArguments().getString("displayTag"));
  
  
  image.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View view) {

			AccessControlSingleton accessControlInstance = AccessControlSingleton.instance;
			if(!accessControlInstance.checkIfCanAccessArticleBelongingToMenuSelected()) {
				
				if(accessControlInstance.isAskToWait()) {
					CharSequence text = accessControlInstance.getMessageToShow();
					int duration = Toast.LENGTH_LONG;

					Toast toast = Toast.makeText(PageFragment.this.getActivity(), text, duration);
					toast.show();
				}else {
					int articleListPosition = Integer.parseInt(image.getTag().toString());
					
					UserPreferenceSingleton.instance.checkIfPaidSubscriberAndTakeImageTouchAction(PageFragment.this.getActivity(), articleListPosition);
				}
				
				
				
			}else {
				TextView displayTagTV = (TextView)view.findViewById(R.id.displayTag);
				final int articleListPosition =Integer.parseInt(image.getTag().toString());
				
				// The tapped article is published through ArticleTouchByUser.article before the
				// carousel starts, and the intent also carries the position as CURRENT_PAGE.
				Article articleTouchByUser = ArticleListForCurrentFeed.articleListOfCurrentFeed.get(articleListPosition);
			
				Context context = PageFragment.this.getActivity().getApplicationContext();
				Intent myIntent = new Intent(context, CarouselActivity.class);
				myIntent.putExtra("CURRENT_PAGE",  articleListPosition);
				// The start comes from the application context rather than an activity, which
				// Android allows only with FLAG_ACTIVITY_NEW_TASK.
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				
				
				ArticleTouchByUser.article =articleTouchByUser;
				context.startActivity(myIntent);
				PageFragment.this.getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			}
			
		}

	});
  BitmapWorkerTask task = new BitmapWorkerTask(image, getActivity().getApplicationContext()); 
  boolean P_OR_L = getArguments().getBoolean("P_OR_L");
  // Portrait mode is switched on only when the flag is true; otherwise the task keeps its default.
  if(P_OR_L) {
	  task.setPortraitImage(true); 
  }
  task.execute(getArguments().getString("url"));
  
  final ImageView videoIndicator = (ImageView)view.findViewById(R.id.videoIndicator);
  boolean videoExist = getArguments().getBoolean("VIDEO");
  // Without videos the indicator is INVISIBLE, so it still takes up layout space but shows
  // nothing.
  if(videoExist) {
	  videoIndicator.setVisibility(View.VISIBLE);
	  videoIndicator.setOnTouchListener(new View.OnTouchListener() {
		  public boolean onTouch(View v, MotionEvent m) {
		    // Forward the touch to the image so its click handler runs; not consumed here.
		    image.dispatchTouchEvent(m);
		    return false;
		}
	});
	 
  }else {
	  videoIndicator.setVisibility(View.INVISIBLE);
  }
  
  
  return view;
}

}
