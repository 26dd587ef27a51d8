/*
 * Shows the image gallery of one article from the current feed in a swipeable pager, with an "n of
 * total" breadcrumb. The article is chosen by the CURRENT_ARTICLE index from the intent extras and
 * looked up in the shared article list of the current feed, and the pager adapter builds its pages
 * from that article. onPageScrolled keeps the breadcrumb in step with the page, and onResume
 * closes the screen once it has been open longer than the next-day threshold.
 */
package com.selsadex.zb.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import com.example.zbcommon.R;
import com.nullwire.trace.ExceptionHandler;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.model.Article;
import com.selsadex.zb.model.ArticleListForCurrentFeed;
import com.selsadex.zb.photocarousel.PhotoCarouselFragmentPagerAdapter;
import com.selsadex.zb.photocarousel.PhotoLoadingCompletedCallbak;

import java.util.Calendar;
import java.util.Date;

public class PhotoCarouselActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, PhotoLoadingCompletedCallbak {
	
	private ViewPager photoCarouselViewPager;
	/**
	 * Index into the shared article list, taken from the intent.
	 */
	private int currentArticleIndex;
	private PhotoCarouselFragmentPagerAdapter mPhotoCarouselFragmentPagerAdapter;
	private int currentPage;
	/**
	 * Starts at 0, matching the first page, so the breadcrumb set in onCreate is not rewritten
	 * until the page changes.
	 */
	private int lastPage;
	private TextView breadcrumb;
	int numberOfPhotos;
	/**
	 * Set at the end of onCreate; onResume measures the screen's age from it.
	 */
	private Date activityCreateTime;
	
	@Override
	protected void onResume() {
		super.onResume();
		
		if (activityCreateTime != null) {
			Date dt = Calendar.getInstance().getTime();
	        long diff = dt.getTime() - activityCreateTime.getTime();
	        // Both times are in milliseconds, so the threshold is in milliseconds too; once the
	        // screen is older than that, it closes.
	        if (diff > CommonConstants.TREAT_AS_LAUNCH_NEXT_DAY_AFTER) {
        		finish();
	        }
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.photo_carousel_view);
		
		if (CommonConstants.ENABLE_CRASH_EMAIL)
			ExceptionHandler.register(this, "http://crashreports.example/temp/remotestacktrace/server.php");
		
		// The intent must carry extras, and the index must be valid in the shared list; a missing
		// key reads as 0.
		currentArticleIndex = getIntent().getExtras().getInt("CURRENT_ARTICLE");
		currentPage = 0;

		Article photoArticleTouchByUser = ArticleListForCurrentFeed.articleListOfCurrentFeed.get(currentArticleIndex);
		breadcrumb =  (TextView) findViewById(R.id.textViewBreadCrumbs);
		
		numberOfPhotos = photoArticleTouchByUser.getImageGallery().size();
		
		photoCarouselViewPager = (ViewPager) findViewById(R.id.photocarouselviewpager);
		photoCarouselViewPager.setOnPageChangeListener(this);
		
		mPhotoCarouselFragmentPagerAdapter = new PhotoCarouselFragmentPagerAdapter(getSupportFragmentManager(), photoArticleTouchByUser);
		photoCarouselViewPager.setAdapter(mPhotoCarouselFragmentPagerAdapter);
		photoCarouselViewPager.setCurrentItem(0);
		
		// With a 5-photo gallery this shows "1 of 5".
		breadcrumb.setText((currentPage + 1) + " of " + numberOfPhotos);
		
		ImageButton backButton = (ImageButton) findViewById(R.id.backButton);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		activityCreateTime = Calendar.getInstance().getTime();
	}
	
	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		// Rewrites the text only when the reported position changes. Swiping from the first to the
		// second page of 5 reports 0 until the second page settles, then 1, giving "2 of 5".
		if (lastPage != arg0) {
			breadcrumb.setText((arg0 + 1) + " of " + numberOfPhotos);
			lastPage = arg0;
		}
	}

	@Override
	public void onPageSelected(int arg0) {

	}

	@Override
	public void erroredLoadingPhoto() {
		
	}

	@Override
	public void finishedLoadingPhoto() {
		
	}
	
	@Override
    public void onConfigurationChanged(Configuration newConfig) {
    	super.onConfigurationChanged(newConfig);
    }
}
