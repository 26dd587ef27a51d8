/*
 * Shows the current feed's articles one page each through CarouselFragmentPagerAdapter. Whenever
 * the user moves to a page, ArticleTouchByUser.article is set to the article at that page's index
 * in ArticleListForCurrentFeed's shared list.
 */
package com.selsadex.zb.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.example.zbcommon.R;
import com.selsadex.zb.articlecarousel.CarouselFragmentPagerAdapter;
import com.selsadex.zb.model.ArticleListForCurrentFeed;
import com.selsadex.zb.model.ArticleTouchByUser;

/**
 * Pages through the articles of the current feed, starting at the CURRENT_PAGE extra; the article
 * shown is the one the user touched last.
 */
public class CarouselActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.carousel_view);

		ViewPager carouselViewPager = (ViewPager) findViewById(R.id.carouselViewPager);
		carouselViewPager.setAdapter(new CarouselFragmentPagerAdapter(getSupportFragmentManager()));
		// Set before setCurrentItem, so moving to the start page may also update the article. The
		// opening screen stores the article for that page before it starts this one.
		carouselViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				ArticleTouchByUser.article = ArticleListForCurrentFeed.articleListOfCurrentFeed.get(position);
			}
		});
		// Starts at page 0 when the extra is absent.
		carouselViewPager.setCurrentItem(getIntent().getIntExtra("CURRENT_PAGE", 0));
	}
}
