/*
 * Shows a swipeable pager of news articles, one ArticleDetailFragment per article, with toolbar
 * actions for text-to-speech, sharing, comments and rewards. onCreate takes the article list from
 * the launching intent, from ArticleCache or from the section's database rows, or fetches a single
 * article by id or URL and rebuilds the adapter when it arrives. pagerPosition is the shared
 * cursor: page changes update it, and speech, sharing, comments and ad targeting all read the
 * article at it through the adapter, which maps pager positions around the ad positions held in
 * ArticleCache. Speech state (isSpeaking, speechReady, speechSpeed) drives the controls and the
 * auto-advance to the next article when reading ends. Login and payment callbacks rebind the
 * current page and record the user for rewards.
 */
package com.zb.sph.app.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cocosw.bottomsheet.BottomSheet;
import com.comscore.analytics.comScore;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.selsadex.common.petai.PetaiAdLoader;
import com.selsadex.foundationkitandroid.FoundationKitManager;
import com.selsadex.foundationkitandroid.database.model.Article;
import com.selsadex.foundationkitandroid.database.model.Section;
import com.selsadex.foundationkitandroid.database.model.VideoGallery;
import com.selsadex.foundationkitandroid.listener.IArticleCallbackListener;
import com.selsadex.rewardsmodule.RewardsModule;
import com.selsadex.rewardsmodule.database.FirebaseDB;
import com.selsadex.rewardsmodule.model.User;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zb.sph.app.adapter.FragmentPagerAdapterBase;
import com.zb.sph.app.analytics.AnalyticsTracker;
import com.zb.sph.app.analytics.ContentCategory;
import com.zb.sph.app.fragment.ArticleDetailFragment;
import com.zb.sph.app.google.GoogleLoginCallback;
import com.zb.sph.app.util.AppSettings;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.app.util.ArticleCache;
import com.zb.sph.app.util.ArticleImageUtils;
import com.zb.sph.app.util.EventTracker;
import com.zb.sph.app.util.UrlLauncher;
import sg.com.selsadex.appbt.views.gallery.HackyViewPager;
import com.zb.sph.zaobaosingapore.R;

import lib.modules.ldap.LdapModule;
import sph.core.auth.LoginCallback;
import user.account.status.DeviceInfo;
import lib.core.speech.SpeechCompletionListener;
import lib.core.speech.SpeechInitListener;
import lib.core.speech.SpeechManager;
import analytics.tracking.enums.ContentType;

import social.share.wechat.sdk.helper.WechatShareHelper;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Also serves as the fragments' callback and as the target for payment and Google login results,
 * so those callbacks arrive here rather than in the fragment.
 */
public class ArticleDetailActivity
		extends
		BaseActivity
		implements
		ArticleDetailFragment.ArticleDetailCallback, LoginCallback, GoogleLoginCallback {

	private static final String TAG = ArticleDetailActivity.class.getSimpleName();
	/**
	 * Shown while a Google sign-in token is exchanged in onActivityResult and dismissed by
	 * googleLoginSuccess or googleLoginFail. It is created at the end of onCreate, so callers
	 * check it for null.
	 */
	private ProgressDialog loginDialog;
	@BindView(R.id.toolbar)
	Toolbar mToolbar;
	@BindView(R.id.viewPager)
	HackyViewPager mViewPager;
	@BindView(R.id.helpscreen_overlay)
	View mHelpScreenOverlay;
	@BindView(R.id.btn_retry)
	Button mBtnRetry;
	@BindView(R.id.action_text_to_speech)
	ImageView mBtnTextToSpeech;
	@BindView(R.id.action_share)
	ImageView mBtnShare;
	@BindView(R.id.action_comment)
	ImageView mBtnComment;
	@BindView(R.id.progress_bar_Layout)
	View mProgressBarLayout;
	@BindView(R.id.speed_control_layout)
	RelativeLayout mSpeedControlLayout;
	@BindView(R.id.speed_control)
	SeekBar mSpeedControlBar;
	@BindView(R.id.speed_faster)
	TextView mSpeedUp;
	@BindView(R.id.speed_slower)
	TextView mSpeedDown;
	@BindView(R.id.pagination)
	TextView mPagination;
	@BindView(R.id.action_reward)
	LinearLayout mActionReward;
	@BindView(R.id.text_rewards)
	TextView textRewards;
	private RewardsModule rewardsManager;
	/**
	 * Created in onCreate before any article callback can run, so loadArticleById and
	 * loadArticleByUrl can rebuild it when their results arrive.
	 */
	private ArticleDetailPagerAdapter pagerAdapter;
	private Section section;
	private List<Article> articles;
	/**
	 * Current pager page, including ad positions. getArticle maps it to an index in articles.
	 */
	private int pagerPosition;
	private SpeechManager speechManager;
	/**
	 * Current speech rate. The seek bar mirrors it at ten steps per unit, so a rate of 1.2 shows
	 * as progress 12.
	 */
	private float speechSpeed = 0;
	/**
	 * Set from the intent only outside the China build. When true and the user is not subscribed,
	 * speech reads only the headline and teaser.
	 */
	private boolean premium = false;
	/**
	 * The user's on/off choice for speech rather than the engine's live state. It stays true
	 * between articles so that onDone and onPageSelected can continue reading.
	 */
	private boolean isSpeaking;
	private String articleId;
	private String articleUrl;
	/**
	 * Becomes true only when the speech engine reports a successful init. Until then
	 * updateControls keeps the speech button hidden.
	 */
	private boolean speechReady = false;
	/**
	 * Defaults to "swipe" unless the intent carries "from". It is passed to each fragment and to
	 * every analytics event.
	 */
	private String fromSource = "swipe";
	/**
	 * Stays null when no section was supplied, so every ad call is guarded by a null check.
	 */
	private PublisherAdView adView;
	/**
	 * One-shot three-second timer that hides the speed controls. Its tick interval equals its
	 * total length, so onTick does no useful work. Seek-bar drags cancel it and each speed change
	 * restarts it.
	 */
	private CountDownTimer speedHideTimer = new CountDownTimer(3000, 3000) {
		@Override
		public void onTick(long millisUntilFinished) {
			// do nothing
		}

		@Override
		public void onFinish() {
			hideSpeedControls();
		}
	};
	// Stops speech and resets the speech controls
	private void stopSpeaking() {
		try {
			// Clears the flag so onDone stops advancing pages once speech is stopped by the user,
			// by an error or by onDestroy.
			if (isSpeaking) {
				isSpeaking = !isSpeaking;
			}
			speechManager.stop();
			mBtnTextToSpeech.setImageResource(R.drawable.ic_speech_off_white);
			broadcastSpeakingStopped();
			hideSpeedControls();
			comScore.onUxInactive();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Refreshes the page counter and button visibility for pagerPosition. The speech button needs
	 * a non-ad page and a ready engine, the share button only a non-ad page, and both stay hidden
	 * while the help overlay is still unseen. It does nothing before the toolbar is set as the
	 * action bar.
	 */
	private void updateControls() {
		if (getSupportActionBar() == null) {
			return;
		}
		if (articles != null) {
			mPagination.setText(pagerAdapter.getPageTitle(pagerPosition));
		}
		boolean adPos = pagerAdapter.isAdPosition(pagerPosition);
		int speechVisibility = !adPos && speechReady ? View.VISIBLE : View.GONE;
		int shareVisibility = !adPos ? View.VISIBLE : View.GONE;
		if (AppSettings.isHelpSeen()) {
			mHelpScreenOverlay.setVisibility(View.GONE);
		} else {
			speechVisibility = shareVisibility = View.GONE;
		}
		mBtnTextToSpeech.setVisibility(speechVisibility);
		mBtnShare.setVisibility(shareVisibility);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// ButterKnife.bind must run after setContentView, because every @BindView field below is
		// read from that layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_detail_article);
		ButterKnife.bind(this);

		setSupportActionBar(mToolbar);

		ActionBar actionbar = getSupportActionBar();
		if (actionbar != null) {
			actionbar.setDisplayHomeAsUpEnabled(true);
			actionbar.setDisplayShowHomeEnabled(true);
			actionbar.setDisplayShowTitleEnabled(false);
			actionbar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
		}

		// Each extra is read only when present. article_id or article_url means the list will be
		// fetched, and article_list supplies the list directly.
		Intent intent = getIntent();
		if (intent != null) {
			if (intent.hasExtra("article_id") == true) {
				articleId = intent.getStringExtra("article_id");
			}
			if (intent.hasExtra("article_url") == true) {
				articleUrl = intent.getStringExtra("article_url");
			}
			if (intent.hasExtra("section") == true) {
				section = (Section) intent.getSerializableExtra("section");
			}
			if (intent.hasExtra("article_position") == true) {
				// The -1 default applies only when the extra exists but is not an int. A missing
				// extra leaves the field at 0, the first page.
				pagerPosition = intent.getIntExtra("article_position", -1);
			}
			if (intent.hasExtra("premium") == true) {
				// The China build ignores the premium extra and always reads and shows full
				// content.
				if (AppUtils.isChinaBuild()) {
					premium = false;
				} else {
					premium = intent.getBooleanExtra("premium", false);
				}
			}
			if (intent.hasExtra("from") == true) {
				fromSource = intent.getStringExtra("from");
				Log.d(TAG, "mFrom = " + fromSource);
			}
			if (intent.hasExtra("article_list") == true) {
				articles = (List<Article>) intent.getSerializableExtra("article_list");
			}
		}

		// The in-memory cache is used only when no list came in the intent and no single article
		// is to be fetched.
		if (articles == null) {
			if (articleId == null && articleUrl == null) {
				articles = ArticleCache.getArticles();
			}
		}

		if (articles != null) {
			// The spinner is hidden only when a list is already at hand. Fetched articles hide it
			// in their callbacks.
			mProgressBarLayout.setVisibility(View.GONE);
		}

		// Falls back to the database rows for the section and stores them in the cache for later
		// openings. This path reads section.getSectionId(), so it expects the section extra to be
		// present.
		if (articles == null) {
			if (articleId == null && articleUrl == null) {
				Log.d(TAG, "article list not found in mem cache");
				articles = FoundationKitManager.getInstance(this)
						.getArticlesBySectionFromDB(section.getSectionId());
				ArticleCache.save(articles);
			}
		}
		// The adapter builds its fragments from articles immediately. For a fetched article this
		// list is empty until a load callback calls buildFragments.
		pagerAdapter = new ArticleDetailPagerAdapter(getSupportFragmentManager());
		mViewPager.setAdapter(pagerAdapter);
		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				Log.d(TAG, "onPageSelected = " + position);
				// The banner is hidden on ad positions and reloaded with the new article's
				// targeting on all other pages.
				if (adView != null) {
					if (pagerAdapter.isAdPosition(position)) {
						adView.setVisibility(View.GONE);
					} else {
						adView.setVisibility(View.VISIBLE);
						PetaiAdLoader.instance.loadAd(adView, getAdTargeting
								(position));
					}
				}
				// pagerPosition must be updated before updateControls and startSpeaking, because
				// both read the article at it.
				pagerPosition = position;
				updateControls();
				final Fragment item = pagerAdapter.getItem(pagerPosition);
				if (item instanceof ArticleDetailFragment) {
					ArticleDetailFragment articleDetailFragment = (ArticleDetailFragment) item;
				}
				// Continue speaking on the newly selected article
				if (isSpeaking && !pagerAdapter.isAdPosition(position)) {
					startSpeaking();
				}
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		// Jumps to the page chosen in the list screen and refreshes the counter, since
		// onPageSelected may not fire for the initial item.
		if (pagerPosition != -1) {
			mViewPager.setCurrentItem(pagerPosition);
			updateControls();
		}

		// Speech and ads are set up before any fetch starts, so the callbacks below can rely on
		// speechManager and adView already being assigned.
		setupSpeech();
		setupAds();
		if (articleId != null) {
			loadArticleById(articleId);
		} else if (articleUrl != null) {
			loadArticleByUrl(articleUrl);
		}

		LdapModule.init(this);
		rewardsManager = new RewardsModule(new FirebaseDB(FirebaseDatabase.getInstance()));

		// Both reward features are toggled by Firebase Remote Config flags. While the observer
		// flag is on, the listener shows each new points total from the database for the device's
		// user id.
		Boolean reward = Boolean.valueOf(FirebaseRemoteConfig.getInstance().getBoolean("reward_points_observer_enabled"));
		if (reward) {
			rewardsManager.totalRewardsPoints(DeviceInfo.getInstance().getUserId(), new ValueEventListener() {
				@Override
				public void onDataChange(DataSnapshot dataSnapshot) {
					final Long points = (Long) dataSnapshot.getValue();
					if (points != null) textRewards.setText("" + points);
				}

				@Override
				public void onCancelled(DatabaseError databaseError) {

				}
			});
		}

		// The reward toolbar button appears only when its remote flag is true.
		Boolean rewardb = Boolean.valueOf(FirebaseRemoteConfig.getInstance().getBoolean("reward_nav_bar_button_enabled"));
		if (rewardb) {
			mActionReward.setVisibility(View.VISIBLE);
		} else {
			mActionReward.setVisibility(View.GONE);
		}
		loginDialog = new ProgressDialog(this);
	}

	/**
	 * Fetches one article by id and rebuilds the pager from the returned list. On failure, the
	 * Retry button appears only when the network is down, and the spinner is hidden either way.
	 */
	private void loadArticleById(String articleId) {
		final String url = "https://appapi.newsapp.example/mobileapi/api/article/" + articleId;
		FoundationKitManager.getInstance(this)
				.getArticleByIds(url, new IArticleCallbackListener() {
					@Override
					public void onSuccess(List<Article> list) {
						mProgressBarLayout.setVisibility(View.GONE);
						ArticleDetailActivity.this.articles = list;
						pagerAdapter.buildFragments();
						pagerAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFail(String message) {
						Log.e(TAG, "onFail = " + message);
						mProgressBarLayout.setVisibility(View.GONE);
						// With a network available the failure is only logged. Without one the
						// user gets a toast and can retry through onRetryClicked.
						if (AppUtils.isNetworkAvailable(ArticleDetailActivity.this) == false) {
							Toast.makeText(ArticleDetailActivity.this, getResources().getString(R.string.no_internet_access), Toast.LENGTH_SHORT).show();
							mBtnRetry.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	final String ADS_ZONE = "AD_UNIT_ID_PLACEHOLDER";

	/**
	 * Resolves a web URL to an article. If the lookup fails or returns no article while online,
	 * the URL is opened externally and this screen closes. While offline, the Retry button is
	 * shown instead.
	 */
	private void loadArticleByUrl(final String url) {
		final String apiUrl = "https://appapi.newsapp.example/mobileapi/api/url/" + url;
		FoundationKitManager.getInstance(this)
				.getArticleByUrl(apiUrl, new IArticleCallbackListener() {
					@Override
					public void onFail(String message) {
						Log.e(TAG, "onFail = " + message);
						if (AppUtils.isNetworkAvailable(ArticleDetailActivity.this) == true) {
							launchInBrowser(url);
						} else {
							Toast.makeText(ArticleDetailActivity.this, getResources().getString(R.string.no_internet_access), Toast.LENGTH_SHORT).show();
							mBtnRetry.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onSuccess(List<Article> list) {
						if (list == null || list.size() <= 0) {
							if (AppUtils.isNetworkAvailable(ArticleDetailActivity.this) == true) {
								launchInBrowser(url);
							} else {
								mBtnRetry.setVisibility(View.VISIBLE);
							}
						} else {
							mProgressBarLayout.setVisibility(View.GONE);
							ArticleDetailActivity.this.articles = list;
							pagerAdapter.buildFragments();
							pagerAdapter.notifyDataSetChanged();
						}
					}
				});
	}

	/**
	 * Hands the URL to UrlLauncher and finishes this activity so it does not remain as an empty
	 * page. A null URL only logs.
	 */
	private void launchInBrowser(String url) {
		Log.d(TAG, "launchInBrowserActivity");
		if (url != null) {
			UrlLauncher.open(ArticleDetailActivity.this, url);
			ArticleDetailActivity.this.finish();
		} else {
			Log.d(TAG, "Url is null");
		}
	}

	/**
	 * Builds a 320x50 banner only when a section is known. It is loaded with the targeting for
	 * position 0.
	 */
	private void setupAds() {
		if (section == null) {
			return;
		}
		RelativeLayout adsContainer = findViewById(R.id.ads_container);
		adView = new PublisherAdView(this);
		adView.setAdSizes(
				new AdSize(
						320,
						50));
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				// The container is emptied first, so a reload on a later page replaces the banner
				// rather than adding a second copy.
				adsContainer.removeAllViews();
				adsContainer.setVisibility(View.VISIBLE);
				adsContainer.addView(adView);
			}
		});
		// Ad unit id given to the banner, set before the first load request.
		adView.setAdUnitId(ADS_ZONE);
		// Load the adView with the ad request.
		PetaiAdLoader.instance.loadAd(adView, getAdTargeting(0));
	}

	/**
	 * Uses the shared SpeechManager, wires its init result to the controls and connects the seek
	 * bar. Any exception here leaves speech unready, so the button stays hidden.
	 */
	private void setupSpeech() {
		try {
			speechManager = SpeechManager.getInstance(getApplicationContext());
			speechManager
					.setInitListener(new SpeechInitListener() {
						@Override
						public void onError() {
							// A failed init leaves speechReady false, so this refresh keeps the
							// speech button hidden.
							Log.e(TAG, "SpeechManager init failed");
							updateControls();
						}

						@Override
						public void onSuccess() {
							// The init callback may arrive after the screen is closing or after
							// onDestroy has cleared speechManager, so both are checked first.
							if (!isFinishing() && speechManager != null) {
								Log.d(TAG, "SpeechManager init onSuccess");
								speechReady = true;
								speechManager.setEnabled(true);
								// Reads the engine's stored rate and sets it back, then shows it
								// on the seek bar as rate times ten.
								speechSpeed = speechManager.getSpeechRate();
								speechManager.setSpeechRate(speechSpeed);
								if (mSpeedControlBar != null) {
									mSpeedControlBar.setProgress(Math.round(speechSpeed * 10));
								}
								if (mBtnTextToSpeech != null && AppSettings.isHelpSeen()) {
									updateControls();
								}
							}
						}
					});
			mSpeedControlBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					// Cancels the hide timer on every change so the controls stay visible while
					// the user drags. onStopTrackingTouch restarts it.
					speedHideTimer.cancel();
				}

				@Override
				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				@Override
				public void onStopTrackingTouch(SeekBar seekBar) {
					// Converts the seek position to a rate of progress times 0.1, raising 0 to 1
					// so the rate is never zero. For example, progress 12 gives 1.2 and progress 0
					// gives 0.1.
					int speed = seekBar.getProgress();
					if (speed == 0) {
						speed = 1;
					}
					float newSpeed = speed * .1f;
					speechManager.setSpeechRate(newSpeed);
					speechSpeed = speechManager.getSpeechRate();
					// A new rate only applies to new utterances, so ongoing speech is stopped and
					// restarted from the start of the same article.
					if (speechManager.isSpeaking()) {
						speechManager.stop();
						startSpeaking();
					}
					speedHideTimer.start();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Dismissing the overlay records it as seen, and updateControls then allows the speech and
	 * share buttons.
	 */
	@OnClick(R.id.helpscreen_overlay)
	public void helpScreenClicked() {
		mHelpScreenOverlay.setVisibility(View.GONE);
		AppSettings.setHelpScreenShown(true);
		updateControls();
	}

	/**
	 * Lets the adapter refresh its pages when a fragment reports its header shown. getItemPosition
	 * keeps only the current page.
	 */
	@Override
	public void onHeaderShown() {
		pagerAdapter.notifyDataSetChanged();
	}

	// The other pages are made again, at the text size just set.
	@Override
	public void onZoomApplied() {
		pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Request 1002 is a subscription purchase and 10002 is Google sign-in. Any other request code
	 * is ignored here.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == 1002 && resultCode == Activity.RESULT_OK) {
			onSubscribed();
		} else if (requestCode == 10002) {
			if (resultCode == Activity.RESULT_OK) {
				// Exchanges the signed-in account's id token and email through
				// AppUtils.loginWithGoogle. The spinner stays up until a googleLogin callback
				// dismisses it.
				Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
				try {
					GoogleSignInAccount account = task.getResult(ApiException.class);
					if (loginDialog != null)
						loginDialog.show();

					AppUtils.loginWithGoogle(this, account.getIdToken(), account.getEmail(), this);
				} catch (ApiException e) {
					Toast.makeText(this, getString(R.string.google_login_failed), Toast.LENGTH_LONG).show();
					Log.w(TAG, "Google sign in failed", e);
				}
			} else {
				Toast.makeText(this, getString(R.string.user_aborted), Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Raises the rate by 0.1 while it is below 1.9, so the top is about 2.0. It syncs the seek
	 * bar, restarts ongoing speech at the new rate and restarts the hide timer.
	 */
	@OnClick(R.id.speed_faster)
	public void onClickSpeedFaster() {
		if (speechSpeed < 1.9f) {
			speechSpeed += 0.1f;
			mSpeedControlBar.setProgress(Math.round(speechSpeed * 10));
			speechManager.setSpeechRate(speechSpeed);
			if (speechManager.isSpeaking()) {
				speechManager.stop();
				startSpeaking();
			}
			speedHideTimer.start();
		}
	}

	/**
	 * Lowers the rate by 0.1 while it is above 0.2, so the lowest reachable value is about 0.2
	 * (float steps may land slightly off). It otherwise mirrors onClickSpeedFaster.
	 */
	@OnClick(R.id.speed_slower)
	public void onClickSpeedSlower() {
		if (speechSpeed > 0.2f) {
			speechSpeed -= 0.1f;
			mSpeedControlBar.setProgress(Math.round(speechSpeed * 10));
			speechManager.setSpeechRate(speechSpeed);
			if (speechManager.isSpeaking()) {
				speechManager.stop();
				startSpeaking();
			}
			speedHideTimer.start();
		}
	}

	@OnClick(R.id.action_text_to_speech)
	public void onClickTextToSpeech() {
		// The flag is flipped before acting, so stopSpeaking sees it already false and
		// startSpeaking sees it true.
		this.isSpeaking = !this.isSpeaking;
		if (isSpeaking) {
			startSpeaking();
		} else {
			stopSpeaking();
		}
	}

	/**
	 * Sends a local broadcast that speech has stopped. The action name indicates listeners stop
	 * auto-scrolling on it.
	 */
	private void broadcastSpeakingStopped() {
		final Intent intent = new Intent("STOPPED_SPEAKING_STOP_AUTOSCROLL");
		intent.putExtra("type", "2");
		LocalBroadcastManager.getInstance(ArticleDetailActivity.this).sendBroadcast
				(
						intent);
	}

	/**
	 * Reads the article at pagerPosition aloud in Chinese, keyed by its document id. It shows the
	 * speed controls and logs a speech click. Exceptions, such as a null article on an unmapped
	 * position, are only printed.
	 */
	private void startSpeaking() {
		try {
			mBtnTextToSpeech.setImageResource(R.drawable.ic_speech_on_white);
			Article firstArticle = pagerAdapter.getArticle(pagerPosition);
			String content = firstArticle.getHeadline() + firstArticle.getContent();
			// Premium content for a non-subscriber is cut to headline plus teaser. Everyone else
			// hears headline plus full content, and AppUtils.toSpeechText then prepares the text
			// for speech.
			String toSpeechText = premium && DeviceInfo.getInstance().isSubscribed() == false ? firstArticle
					.getHeadline() + firstArticle.getTeaser() : content;
			String textToSpeak = AppUtils.toSpeechText(toSpeechText);
			speechManager.speak(firstArticle.getDocumentId(), textToSpeak,
					new SpeechCompletionListener() {
						@Override
						public void onStart() {
							Log.d(TAG, "startSpeakingCurrentArticle onStart");
							// Announces the start of speech by local broadcast and marks the user
							// as active for comScore.
							final Intent intent = new Intent("STARTED_SPEAKING_AUTOSCROLL");
							intent.putExtra("type", "stickers");
							LocalBroadcastManager.getInstance(ArticleDetailActivity.this).sendBroadcast
									(intent);
							comScore.onUxActive();
						}

						@Override
						public void onError() {
							// An engine error is treated like a user stop. The flag is cleared and
							// the speech notification is reset.
							stopSpeaking();
							AppUtils.resetSpeechNotification(ArticleDetailActivity.this);
							comScore.onUxInactive();
						}

						@Override
						public void onDone() {
							Log.d(TAG, "startSpeakingCurrentArticle onDone");
							broadcastSpeakingStopped();
							// Move on to the next article, skipping an ad page
							if (isSpeaking) {
								// The completion callback may come off the main thread, so the
								// page change is posted to the UI thread.
								runOnUiThread(new Runnable() {
									public void run() {
										Log.d(TAG, "mPagerPosition = " + pagerPosition);
										// Auto-advance stops when the screen is finishing or the
										// cursor has reached the article count. The next page goes
										// forward one, or two when the next page is an ad
										// position, and must be below the pager count.
										if (pagerPosition < articles.size() && isFinishing() == false) {
											int nextPosition = pagerPosition + 1;
											if (pagerAdapter.isAdPosition(nextPosition)) {
												nextPosition++;
											}
											if (nextPosition < pagerAdapter.getCount()) {
												mViewPager.setCurrentItem(nextPosition, true);
											}
										}
									}
								});
							}
							comScore.onUxInactive();
						}
					}, Locale.CHINESE);
			// Shown on each start, which also arms the three-second auto-hide.
			showSpeedControls();
			AnalyticsTracker.Events.trackArticleEvent("speech", "click", firstArticle, section, fromSource, ContentType.ARTICLE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gives share rewards to a signed-in user, tracks the share, then opens the system chooser on
	 * Android O and later. Older versions get a grid bottom sheet whose menu differs for the China
	 * build.
	 */
	@OnClick(R.id.action_share)
	public void onShareButtonClicked() {

		final Article article = pagerAdapter.getArticle(pagerPosition);
		if (article == null) {
			return;
		}
		if (article != null) {
			// A non-empty user id counts as signed in. Articles with at least one video gallery
			// are rewarded as share_video and all others as share_article. Both result callbacks
			// are empty.
			if (!"".equals(DeviceInfo.getInstance().getUserId())) {//login
				List<VideoGallery> galleryList = article.getVideoGalleries();
				String type = "share_article";
				if (galleryList != null && galleryList.size() > 0) {
					type = "share_video";
				}
				String serviceId = "";
				if (DeviceInfo.getInstance().getServiceId() != null) {
					serviceId = DeviceInfo.getInstance().getServiceId();
				}
				rewardsManager.submitShareRewards(DeviceInfo.getInstance().getUserId(), serviceId
						, article.getDocumentId(), type, result -> {
						}, error -> {
						});
			}
		}
		AnalyticsTracker.Events.trackArticleEvent("share", "share", article, section, fromSource, ContentType.ARTICLE);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			shareToOther();
		} else {
			int resMenu = AppUtils.isChinaBuild() ? R.menu.menu_share_bottom_sheet_cn : R.menu.menu_share_bottom_sheet;

			BottomSheet.Builder builder = new BottomSheet.Builder(ArticleDetailActivity.this);
			builder.title(R.string.share_to);
			builder.grid();
			builder.sheet(resMenu);
			builder.listener(
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Each menu id maps to one share path. An unknown id does nothing.
							switch (which) {
								case R.id.share_facebook:
									Log.d(TAG, "share_facebook clicked");
									shareToFacebook();
									break;
								case R.id.share_other:
									Log.d(TAG, "share_other clicked");
									shareToOther();
									break;
								case R.id.share_messenger:
									Log.d(TAG, "share_messenger clicked");
									shareToMessenger();
									break;
								case R.id.share_whatsapp:
									Log.d(TAG, "share_whatsapp clicked");
									shareToWhatsapp();
									break;
								case R.id.share_wechat:
									Log.d(TAG, "share_wechat clicked");
									shareToWechat(false);
									break;
								case R.id.share_wechat_moment:
									Log.d(TAG, "share_wechat_moment clicked");
									shareToWechat(true);
									break;
								case R.id.share_sina_weibo:
									Log.d(TAG, "sina_weibo clicked");
									shareToWeibo();
									break;
							}
						}
					});
			builder.show();
		}
	}

	/**
	 * Opens the Facebook SDK share dialog with only the tagged article link.
	 */
	private void shareToFacebook() {
		ShareDialog.show(this, buildShareLink());
	}

	private void shareToMessenger() {
		MessageDialog.show(this, buildShareLink());
	}

	/**
	 * Targets the WhatsApp package directly and shows a toast instead when it is not installed.
	 */
	private void shareToWhatsapp() {
		if (AppUtils.isAppInstalled(this, "com.whatsapp") == true) {
			Intent intent = buildShareIntent();
			intent.setPackage("com.whatsapp");
			startActivity(intent);
		} else {
			Toast.makeText(this, R.string.whatsapp_not_installed, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shares to a WeChat chat, or to Moments when toTimeline is true, using the headline and
	 * teaser stripped of HTML and the tagged URL. The first gallery image is loaded by Glide as a
	 * 108x108 thumbnail, and the app icon is used when there is no image URL, the load fails or
	 * the bitmap is null.
	 */
	private void shareToWechat(final boolean toTimeline) {
		Article article = pagerAdapter.getArticle(pagerPosition);
		final String title = Html.fromHtml(article.getHeadline()).toString().trim();
		final String subject = Html.fromHtml(article.getTeaser()).toString().trim();
		final String url = AppUtils.finalizeUrl(AppUtils.appendUtmParams(article.getArticleURL(), "utm_source=NEWS_Android&utm_medium=share        "));
		String imageUrl = ArticleImageUtils.getImageUrl(article.getPhotoGalleries(), 0);
		if (imageUrl != null) {
			try {
				RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
				requestBuilder.load(imageUrl);
				int thumbSize = 108;
				requestBuilder.into(new SimpleTarget<Bitmap>(thumbSize, thumbSize) {

					@Override
					public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
						Log.d(TAG, "onResourceReady");
						Bitmap bmp = resource;
						if (bmp == null) {
							Log.d(TAG, "bitmap is null then use app icon");
							bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
						}
						if (toTimeline == true) {
							WechatShareHelper.shareToTimeline(title, subject, url, bmp, r -> showWechatResult(r));
						} else {
							WechatShareHelper.shareToSession(title, subject, url, bmp, r -> showWechatResult(r));
						}
					}

					@Override
					public void onLoadFailed(Drawable errorDrawable) {
						shareToWechatWithIcon(toTimeline, title, subject, url);
					}
				});
			} catch (Exception e) {
				Log.e(TAG, "Exception : " + e);
			}
		} else {
			shareToWechatWithIcon(toTimeline, title, subject, url);
		}
	}

	/**
	 * Same WeChat share with the launcher icon as the thumbnail.
	 */
	private void shareToWechatWithIcon(boolean toTimeline, String title, String subject, String url) {
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
		if (toTimeline) {
			WechatShareHelper.shareToTimeline(title, subject, url, bmp, r -> showWechatResult(r));
		} else {
			WechatShareHelper.shareToSession(title, subject, url, bmp, r -> showWechatResult(r));
		}
	}

	/**
	 * Turns the WeChat SDK result code into a toast: 0 is success, -2 is cancel, -4 is denied, and
	 * any other code shows the unknown message.
	 */
	private void showWechatResult(BaseResp r) {
		Log.d(TAG, "response.errCode = " + r.errCode);
		int resource;
		switch (r.errCode) {
			case -4:
				resource = R.string.wechat_response_deny;
				break;
			case -2:
				resource = R.string.wechat_response_cancel;
				break;
			case 0:
				resource = R.string.wechat_response_success;
				break;
			default:
				resource = R.string.wechat_response_unknown;
				break;
		}
		Toast.makeText(this, resource, Toast.LENGTH_LONG).show();
	}

	/**
	 * Targets the Sina Weibo package and shows a toast when it is not installed.
	 */
	private void shareToWeibo() {
		if (AppUtils.isAppInstalled(this, "com.sina.weibo") == true) {
			Intent intent = buildShareIntent();
			intent.setPackage("com.sina.weibo");
			startActivity(intent);
		} else {
			Toast.makeText(this, R.string.sina_weibo_not_installed, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Wraps the plain-text share in the system chooser, titled with the share_to string.
	 */
	private void shareToOther() {
		Intent intent = buildShareIntent();
		Intent selector = Intent.createChooser(intent, getResources().getString(R.string.share_to));
		startActivity(selector);
	}

	/**
	 * Builds the link for the Facebook and Messenger dialogs from the current article's URL with
	 * share tracking parameters appended and finalized.
	 */
	private ShareLinkContent buildShareLink() {
		Article article = pagerAdapter.getArticle(pagerPosition);
		String url = AppUtils.finalizeUrl(AppUtils.appendUtmParams(article.getArticleURL(), "utm_source=NEWS_Android&utm_medium=share        "));
		// Facebook takes the link's image from the page itself (its SDK has no image of a link share).
		ShareLinkContent.Builder linkContent = new ShareLinkContent.Builder()
				.setContentUrl(Uri.parse(url));
		return linkContent.build();
	}

	private Intent buildShareIntent() {
		Article article = pagerAdapter.getArticle(pagerPosition);
		final String title = Html.fromHtml(article.getHeadline()).toString().trim();
		String url = AppUtils.finalizeUrl(AppUtils.appendUtmParams(article.getArticleURL(), "utm_source=NEWS_Android&utm_medium=share        "));
		// The body repeats the title ahead of the URL, so targets that drop the subject extra
		// still show the headline.
		String shareBody = title + " " + url;
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
		sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
		return sendIntent;
	}

	@OnClick(R.id.action_comment)
	public void openComments() {
		try {
			// Maps the pager position to its article, skipping ad pages. In the China edition no
			// comment screen opens, but the click is still tracked.
			Article article = pagerAdapter.getArticle(pagerPosition);
			if (AppUtils.isChinaBuild() == false) {
				Intent intent = new Intent(this, CommentActivity.class);
				intent.putExtra("ARTICLE_URL_KEY", article.getArticleURL());
				startActivity(intent);
			}
			AnalyticsTracker.Events.trackArticleEvent("comments", "click", article, section, fromSource, ContentType.ARTICLE);
		} catch (Exception e) {
		}
	}

	/**
	 * Every close, including launchInBrowser's, uses the custom fade-in and slide-out-right
	 * transition.
	 */
	@Override
	public void finish() {
		super.finish();
		this.overridePendingTransition(R.anim.alpha_opacity_half_to_full, R.anim.slide_out_right);
	}

	/**
	 * The banner's pause and resume follow the activity's lifecycle once the banner exists.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	protected void onDestroy() {
		// destroy the speech manager and speed timer
		try {
			// Stops speech before the manager reference is dropped. The timer is then cancelled
			// and nulled so no pending hideSpeedControls runs on a destroyed view.
			stopSpeaking();
			speechManager = null;
			if (speedHideTimer != null) {
				speedHideTimer.cancel();
				speedHideTimer = null;
			}
		} catch (Exception e) {
		}
		if (adView != null) {
			adView.destroy();
		}
		// Outside the China build, a navigate-away event is recorded and flushed only when no
		// other event is already pending.
		if (AppUtils.isChinaBuild() == false) {
			if (EventTracker.isEventPending() == false) {
				EventTracker.recordEvent("EVENT_NAVIGATE_FROM_ARTICLE_DETAIL_PAGE");
				EventTracker.flushEvents(this);
			}
		}
		super.onDestroy();
	}

	/**
	 * After a purchase succeeds, this refreshes access and writes the user to the rewards
	 * database. The roles are stored as their text with any square brackets removed, so a list
	 * printed as [a, b] is stored as a, b.
	 */
	@Override
	public void onPaymentSuccess(int statusCode, String headers, String responseBody, String userId) {
		onSubscribed();

		User user = new User(userId, DeviceInfo.getInstance().getRoles().toString().replace("[", "").replace("]", ""), System.currentTimeMillis());
		rewardsManager.insertAndUpdateUser(DeviceInfo.getInstance().getAuthToken(), user, FirebaseAuth.getInstance(), result -> {
		}, error -> {
		});
	}

	@Override
	public void onPaymentFailure(int statusCode, String headers, String responseBody, String error) {
		AnalyticsTracker.Events.setSubscribed(false);
	}

	/**
	 * Shows the confirmation alert and rebinds the current fragment so locked content appears at
	 * once. Other pages are recreated through notifyDataSetChanged, and analytics and the
	 * subscribed_eshop flag are then updated.
	 */
	private void onSubscribed() {
		AppUtils.showAlert(this, (dialog, which) -> {
		});
		final Fragment item = pagerAdapter.getItem(pagerPosition);
		if (item instanceof ArticleDetailFragment) {
			ArticleDetailFragment articleDetailFragment = (ArticleDetailFragment) item;
			articleDetailFragment.bindContent();
		}
		pagerAdapter.notifyDataSetChanged();
		AnalyticsTracker.Events.setSubscribed(true);
		AnalyticsTracker.Events.notifyChanged();
		AppUtils.setFlag("subscribed_eshop");
	}

	/**
	 * Follows the same refresh as onSubscribed, without the alert or notifyChanged, then records
	 * the user for rewards the same way as onPaymentSuccess.
	 */
	@Override
	public void googleLoginSuccess(int statusCode, String headers, String responseBody, String userId) {
		if (loginDialog != null)
			loginDialog.dismiss();

		final Fragment item = pagerAdapter.getItem(pagerPosition);
		if (item instanceof ArticleDetailFragment) {
			ArticleDetailFragment articleDetailFragment = (ArticleDetailFragment) item;
			articleDetailFragment.bindContent();
		}
		pagerAdapter.notifyDataSetChanged();
		AnalyticsTracker.Events.setSubscribed(true);
		AppUtils.setFlag("subscribed_eshop");

		User user = new User(userId, DeviceInfo.getInstance().getRoles().toString().replace("[", "").replace("]", ""), System.currentTimeMillis());
		rewardsManager.insertAndUpdateUser(DeviceInfo.getInstance().getAuthToken(), user, FirebaseAuth.getInstance(), result -> {
		}, error -> {
		});
	}

	/**
	 * Only closes the spinner and marks analytics as not subscribed. The page content is left as
	 * it was.
	 */
	@Override
	public void googleLoginFail(int statusCode, String headers, String responseBody, String error) {
		if (loginDialog != null)
			loginDialog.dismiss();

		AnalyticsTracker.Events.setSubscribed(false);
	}

	/**
	 * Returns true without inflating a menu. The toolbar actions come from the layout's bound
	 * views instead.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Hides the button and repeats whichever fetch opened this screen. A preloaded list has
	 * neither id nor URL, so nothing is fetched again.
	 */
	@OnClick(R.id.btn_retry)
	public void onRetryClicked() {
		mBtnRetry.setVisibility(View.GONE);
		if (articleId != null) {
			loadArticleById(articleId);
		} else if (articleUrl != null) {
			loadArticleByUrl(articleUrl);
		}
	}

	/**
	 * Fades the speed panel in only when it is hidden and arms the auto-hide timer. Calling it
	 * while the panel is visible changes nothing.
	 */
	private void showSpeedControls() {
		if (mSpeedControlLayout.getVisibility() == View.GONE) {
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.fadein);
			mSpeedControlLayout.setAnimation(anim);
			mSpeedControlLayout.setVisibility(View.VISIBLE);
			speedHideTimer.start();
		}
	}

	/**
	 * Fades the panel out only when it is visible and cancels the timer, so a later start arms it
	 * again from zero.
	 */
	private void hideSpeedControls() {
		if (mSpeedControlLayout.getVisibility() == View.VISIBLE) {
			Animation anim = AnimationUtils.loadAnimation(this, R.anim.fadeout);
			mSpeedControlLayout.setAnimation(anim);
			mSpeedControlLayout.setVisibility(View.GONE);
			speedHideTimer.cancel();
		}
	}

	/**
	 * Opens the rewards page URL from remote config in the in-app web view. For a signed-in user
	 * it appends the URL-encoded uid and svc=reg when a service id is present, or svc=zbs
	 * otherwise. An encoding failure leaves the URL as built so far.
	 */
	@OnClick(R.id.action_reward)
	public void openRewardPage() {
		String id = DeviceInfo.getInstance().getUserId();
		String svc = FirebaseRemoteConfig.getInstance().getString("reward_nav_bar_button_url");
		if(!id.equals("")){
			try {
				svc = svc + "?uid=" + AppUtils.urlEncode(id);
				if (DeviceInfo.getInstance().getServiceId() != null && !DeviceInfo.getInstance().getServiceId().equals("")) {
					svc = svc + "&svc=reg";
				} else {
					svc = svc + "&svc=zbs";
				}
			} catch (UnsupportedEncodingException e) {
				Log.e(TAG, e.toString());
			}
		}

		AnalyticsTracker.Events.trackEvent("news_rewards", AnalyticsTracker.AnalyticsAction.CLICK
				.getValue(), "news_rewards_article", null, null, ContentCategory.MENU, null);

		Intent intent = new Intent(this, WebViewActivity.class);
		intent.putExtra("title", getString(R.string.reward));
		intent.putExtra("url", svc);
		startActivity(intent);
	}

	/**
	 * Moves forward one page without checking for ad positions, and stays put on the last page.
	 */
	@Override
	public void onNextArticleClicked() {
		if (mViewPager == null) {
			return;
		}
		final int nextPagePosition = mViewPager.getCurrentItem() + 1;
		Log.d(TAG, "mViewPager getCurrentItem " + mViewPager.getCurrentItem());
		Log.d(TAG, "mViewPager nextPagePosition " + nextPagePosition);
		Log.d(TAG, "mViewPager getAdapter().getCount() " + mViewPager.getAdapter().getCount());
		if (nextPagePosition < mViewPager.getAdapter().getCount()) {
			mViewPager.setCurrentItem(nextPagePosition);
		}
	}

	/**
	 * Returns targeting for the article at the given position only when the list was preloaded and
	 * is non-empty. Fetched single articles and empty lists get null targeting.
	 */
	public HashMap<String, String> getAdTargeting(int position) {
		if (articleId == null && articleUrl == null) {
			if (articles == null || articles.size() == 0) {
				return null;
			} else {
				return AppUtils.buildAdTargeting(pagerAdapter.getArticle(position));
			}
		}
		return null;
	}

	/**
	 * Holds one fragment per article. getCount is the number of built fragments, while ad
	 * positions are looked up in ArticleCache.
	 */
	class ArticleDetailPagerAdapter
			extends
			FragmentPagerAdapterBase {

		/**
		 * Replaced as a whole by buildFragments, so indexOf in getItemPosition finds only
		 * fragments from the latest build.
		 */
		private ArrayList<Fragment> fragments;

		public ArticleDetailPagerAdapter(FragmentManager manager) {
			super(manager);
			buildFragments();
		}

		public void addFragment(Fragment fragment, int nPosition) {
			fragments.add(nPosition, fragment);
		}

		/**
		 * True only when the cache holds ad positions and includes this one.
		 */
		public boolean isAdPosition(int position) {
			return ArticleCache.getAdPositions() != null && ArticleCache.getAdPositions().contains(position);
		}


		/**
		 * Returns null for a missing or empty list. Otherwise it subtracts one for each ad
		 * position at or below the given position, so with ad positions {3}, position 5 gives
		 * index 4 and position 2 stays 2.
		 */
		public Article getArticle(int position) {
			if (articles == null || articles.size() == 0) {
				return null;
			}

			if (ArticleCache.getAdPositions() != null && ArticleCache.getAdPositions().size() > 0) {
				// map the pager position to the article index, skipping ad pages
				int index = position;
				for (Integer adPos : ArticleCache.getAdPositions()) {
					if (position >= adPos) {
						index--;
					}
				}
				position = index;
			}

			return articles.get(position);
		}

		/**
		 * Creates one fragment per article, passing its index, the premium flag and whether there
		 * is more than one article. An empty or null list leaves the pager with zero pages.
		 */
		public void buildFragments() {
			fragments = new ArrayList<>();

			int count = articles == null ? 0 : articles.size();
			for (int i = 0; i < count; i++) {
				Article article = articles.get(i);
				addFragment(ArticleDetailFragment.newInstance(section, article, i, premium, articles.size() > 1, fromSource), i);
			}
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		/**
		 * Only the fragment at pagerPosition reports POSITION_UNCHANGED. Every other page,
		 * including fragments from an earlier build, which are found at -1, reports POSITION_NONE
		 * and is recreated on notifyDataSetChanged.
		 */
		@Override
		public int getItemPosition(Object object) {
			int res = POSITION_NONE;
			int indexOfFragment = fragments.indexOf(object);
			Log.d(TAG, "getItemPosition = " + indexOfFragment);
			if (indexOfFragment == pagerPosition) {
				res = POSITION_UNCHANGED;
			}

			return res;
		}

		/**
		 * Ad positions get the advertisement label. Other positions pass their 1-based article
		 * number and the article count into article_detail_title.
		 */
		@Override
		public CharSequence getPageTitle(int position) {
			if (ArticleCache.getAdPositions() != null && ArticleCache.getAdPositions().contains(position)) {
				return getResources().getString(R.string.advertisement);
			}
			// Counts ad positions strictly before this one. With ad positions {3}, position 5
			// counts one ad, so the number shown is 6 − 1 = 5.
			int numAdsBeforePosition = 0;
			if (ArticleCache.getAdPositions() != null) {
				for (Integer adPos : ArticleCache.getAdPositions()) {
					if (position > adPos) {
						numAdsBeforePosition++;
					}
				}
			}
			int pagination = (position + 1) - numAdsBeforePosition;
			return getResources()
					.getString(R.string.article_detail_title, pagination, articles.size());
		}
	}
}
