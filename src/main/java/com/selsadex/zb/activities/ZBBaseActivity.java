/*
 * Main screen. At creation it sets static state for the whole app (app type, device size,
 * application context), registers the network receiver and hands itself to the access control and
 * new-day paper singletons. Each section button's tag maps to a feed through FeedDetails.
 * fetchFeed asks FeedFetchController for that feed, and the controller answers through the
 * FeedFetchCallBack methods, which hide the loading indicator and then either fill the header
 * pager and article list or open AlertActivity. Touching an article first passes the
 * AccessControlSingleton check, then CarouselActivity opens at that position.
 */
package com.selsadex.zb.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.example.zbcommon.R;
import com.selsadex.zb.appupdate.AppUpdateSingleton;
import com.selsadex.zb.controller.FeedDetails;
import com.selsadex.zb.controller.FeedFetchController;
import com.selsadex.zb.custom.CustomListView;
import com.selsadex.zb.custom.ListViewTouchEventListener;
import com.selsadex.zb.headerview.MyFragmentPagerAdapter;
import com.selsadex.zb.ldap.UserPreferenceSingleton;
import com.selsadex.zb.list.LazyAdapter;
import com.selsadex.zb.model.Article;
import com.selsadex.zb.model.ArticleListForCurrentFeed;
import com.selsadex.zb.model.ArticleTouchByUser;
import com.selsadex.zb.model.FeedFetchCallBack;
import com.selsadex.zb.controller.NetworkMonitorSingleton;
import com.selsadex.zb.pdf.NextDayOpenNewPaper;
import com.selsadex.zb.pdf.StaticApplicationContext;
import com.selsadex.zb.subscription.AccessControlSingleton;
import com.selsadex.zb.util.ScreenUtility;

import java.util.ArrayList;

/**
 * The main screen that both entry screens open: a row of section buttons, a pager of the section's
 * articles with images and the list of all its articles. A section is fetched when its button is
 * touched (after the subscription check); an article opens in the carousel.
 */
public class ZBBaseActivity extends FragmentActivity implements FeedFetchCallBack, ListViewTouchEventListener {

	/** Which app this is; the entry screens pass it as the int extra APP_TYPE (1 China, 2 Singapore). */
	public enum APP_TYPE { ZBCHINA, ZBSINGAPORE }

	/**
	 * Chosen by findDeviceSize from the screen size class and density.
	 */
	public enum DeviceSize { PHONE, SMALL_TABLET, HIGH_DENSITY_SMALL_TABLET, LARGE_TABLET }

	/**
	 * The most image articles the header pager shows.
	 */
	private static final int HEADER_ARTICLES = 5;
	/**
	 * Menu positions 1 through 13 are tried.
	 */
	private static final int MENU_ITEMS = 13;
	/**
	 * Static, so the receiver on the application context is registered once per process, even when
	 * this screen is created again.
	 */
	private static boolean networkReceiverRegistered = false;

	public static APP_TYPE appType = APP_TYPE.ZBSINGAPORE;
	public static DeviceSize mDeviceSize = DeviceSize.PHONE;
	/**
	 * Static: selectMenuButton resets the previous button's background through it, and
	 * selectedFeed reads its tag, so a button must be selected before any fetch.
	 */
	public static Button menuButtonCurrentlySelected = null;

	private final FeedFetchController feedFetchController = new FeedFetchController();
	private final Handler handler = new Handler();
	private LinearLayout menuButtons;
	private ViewPager headerViewPager;
	private MyFragmentPagerAdapter headerAdapter;
	private CustomListView articleListView;
	private ProgressBar loadingIndicator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zb_base_activity);

		// Any value other than 1, including the default 2 when the extra is absent, means
		// Singapore.
		appType = getIntent().getIntExtra("APP_TYPE", 2) == 1 ? APP_TYPE.ZBCHINA : APP_TYPE.ZBSINGAPORE;
		mDeviceSize = findDeviceSize(new ScreenUtility(this));
		StaticApplicationContext.applicaitonContext = getApplicationContext();
		NetworkMonitorSingleton.instance.checkIfOnlineFirstTime(getApplicationContext());
		if (!networkReceiverRegistered) {
			getApplicationContext().registerReceiver(NetworkMonitorSingleton.instance,
					new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			networkReceiverRegistered = true;
		}
		// These singletons keep a reference to this screen; onDestroy clears the access control
		// one only if it still points here.
		AccessControlSingleton.instance.setZbBaseActity(this);
		NextDayOpenNewPaper.instance.setZbBaseActivity(this);
		AppUpdateSingleton.instance.refreshPayWallSettingsIfNeeded(this);

		menuButtons = (LinearLayout) findViewById(R.id.menuButtons);
		headerViewPager = (ViewPager) findViewById(R.id.headerViewPager);
		headerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
		headerViewPager.setAdapter(headerAdapter);
		loadingIndicator = (ProgressBar) findViewById(R.id.loadingIndicator);
		articleListView = (CustomListView) findViewById(R.id.articleListView);
		articleListView.setListViewTouchListener(this);
		articleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openArticle(position);
			}
		});

		// At start the first button is selected and its feed loaded from the cache if not expired.
		// When no section has a name, no fetch is made.
		addMenuButtons();
		if (menuButtons.getChildCount() > 0) {
			selectMenuButton((Button) menuButtons.getChildAt(0));
			fetchFeed(false);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		NextDayOpenNewPaper.instance.checkIfNewDayAndRefreshPdfDisplayForUser(this);
	}

	/**
	 * Extra large gives LARGE_TABLET; large with densityDpi at least DENSITY_HIGH (240) gives
	 * HIGH_DENSITY_SMALL_TABLET, while large at 160 dpi gives SMALL_TABLET; all others give PHONE.
	 */
	private DeviceSize findDeviceSize(ScreenUtility screen) {
		if (screen.isExtraLargeScreen())
			return DeviceSize.LARGE_TABLET;
		if (screen.isLargeScreen())
			return getResources().getDisplayMetrics().densityDpi >= DisplayMetrics.DENSITY_HIGH ? DeviceSize.HIGH_DENSITY_SMALL_TABLET
					: DeviceSize.SMALL_TABLET;
		return DeviceSize.PHONE;
	}

	/** One button per menu position whose section has a name; its tag is the position (1 is free). */
	private void addMenuButtons() {
		FeedDetails feedDetails = new FeedDetails();
		for (int tag = 1; tag <= MENU_ITEMS; tag++) {
			// Reads the position's feed through a second FeedDetails to get its Chinese name; a
			// null name leaves that position without a button.
			String name = new FeedDetails(feedDetails.getFeedForMenu(tag)).getChineseName();
			if (name == null)
				continue;
			final Button button = new Button(this, null, android.R.attr.buttonStyleSmall);
			button.setText(name);
			// Stored as a String; selectedFeed parses it back to the int menu position.
			button.setTag(String.valueOf(tag));
			button.setBackgroundResource(R.drawable.title_unclicked_scaled);
			button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					menuButtonTouched(button);
				}
			});
			menuButtons.addView(button);
		}
	}

	private void selectMenuButton(Button button) {
		if (menuButtonCurrentlySelected != null)
			menuButtonCurrentlySelected.setBackgroundResource(R.drawable.title_unclicked_scaled);
		menuButtonCurrentlySelected = button;
		button.setBackgroundResource(R.drawable.title_clicked_scaled);
	}

	private void menuButtonTouched(Button button) {
		// A refused button leaves the current selection as it was. An accepted one is selected
		// first, and UserPreferenceSingleton then decides what to do with it.
		if (!AccessControlSingleton.instance.checkIfCanAccessFeed(button))
			return;
		selectMenuButton(button);
		UserPreferenceSingleton.instance.checkIfPaidSubscriberAndTakeFeedAction(this, button);
	}

	private FeedFetchController.FEED selectedFeed() {
		return new FeedDetails().getFeedForMenu(Integer.parseInt(menuButtonCurrentlySelected.getTag().toString()));
	}

	/**
	 * refresh true, from the pull-down, asks the server again; false takes the stored copy unless
	 * it has expired. The indicator shown here is hidden by whichever callback answers.
	 */
	private void fetchFeed(boolean refresh) {
		loadingIndicator.setVisibility(View.VISIBLE);
		if (refresh)
			feedFetchController.refreshFeed(selectedFeed(), this, getApplicationContext(), this);
		else
			feedFetchController.getFeedFromDbIfNotExpired(selectedFeed(), this, getApplicationContext(), this, false);
	}

	/** Fetches the selected section after a short delay, so its button shows selected first. */
	public void triggerFeedFetchAfterShortDelayLetUISelectionUpdate() {
		// The 300 ms delay lets the newly selected button draw before the fetch starts.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				fetchFeed(false);
			}
		}, 300);
	}

	public void activateFeedAfterUserHasPaid(Button menuButtonTouchByUser) {
		selectMenuButton(menuButtonTouchByUser);
		fetchFeed(false);
	}

	/** Opens today's paper: the papers view on tablets, the section listing on phones. */
	public void triggerPdfDisplay() {
		Class<?> screen = new ScreenUtility(this).isTablet() ? PapersViewActivity.class : PaperSectionListingActivity.class;
		startActivity(new Intent(this, screen));
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	private void openArticle(int position) {
		AccessControlSingleton access = AccessControlSingleton.instance;
		// When access is refused, a wait message is shown as a toast; otherwise the position goes
		// to UserPreferenceSingleton's subscriber check. Either way, the carousel does not open.
		if (!access.checkIfCanAccessArticleBelongingToMenuSelected()) {
			if (access.isAskToWait())
				Toast.makeText(this, access.getMessageToShow(), Toast.LENGTH_LONG).show();
			else
				UserPreferenceSingleton.instance.checkIfPaidSubscriberAndTakeImageTouchAction(this, position);
			return;
		}
		// Stored before the carousel starts, so its first page already has the touched article.
		ArticleTouchByUser.article = ArticleListForCurrentFeed.articleListOfCurrentFeed.get(position);
		Intent intent = new Intent(this, CarouselActivity.class);
		intent.putExtra("CURRENT_PAGE", position);
		startActivity(intent);
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}

	@Override
	public void feedReady(ArrayList<Article> articles) {
		loadingIndicator.setVisibility(View.GONE);
		// Replaces the shared list, so list positions, carousel pages and openArticle all index
		// the same articles.
		ArticleListForCurrentFeed.articleListOfCurrentFeed = articles;
		headerAdapter.clear();
		// Takes the first five articles with images, in feed order. With images at positions 0, 2,
		// 3, 7, 8 and 9, the header gets 0, 2, 3, 7 and 8. The pager is hidden when none have
		// images.
		for (Article article : articles) {
			if (headerAdapter.getCount() == HEADER_ARTICLES)
				break;
			if (article.isHasImage())
				headerAdapter.addArticle(article);
		}
		headerAdapter.notifyDataSetChanged();
		headerViewPager.setVisibility(headerAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
		articleListView.setAdapter(new LazyAdapter(this, articles, selectedFeed(), articleListView));
	}

	@Override
	public void feedFetchTimeout() {
		// A timeout shows the same alert as an error, with the runtime_exception text.
		feedFetchError(getString(R.string.runtime_exception));
	}

	@Override
	public void feedFetchError(String msg) {
		loadingIndicator.setVisibility(View.GONE);
		Intent intent = new Intent(this, AlertActivity.class);
		intent.putExtra("ERROR", msg);
		startActivity(intent);
	}

	@Override
	public void cancelledByUser() {
		loadingIndicator.setVisibility(View.GONE);
	}

	/** Pulling the list down fetches the section again from the server. */
	@Override
	public void onListViewPulledDown() {
		fetchFeed(true);
	}

	@Override
	protected void onDestroy() {
		// Cancels any fetch still running, so no callback reaches this destroyed screen.
		feedFetchController.cancelFeedFetch();
		if (AccessControlSingleton.instance.getBaseActivity() == this)
			AccessControlSingleton.instance.setZbBaseActity(null);
		super.onDestroy();
	}
}
