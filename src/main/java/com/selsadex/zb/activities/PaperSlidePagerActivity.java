/*
 * Shows one newspaper issue as a swipeable pager of PDF page fragments, with a horizontal strip of
 * page thumbnails kept in step with it. onCreate reads the page list from the shared NewsPaper
 * instance and the date and start page from the launching intent. It derives the decryption key
 * for that date and creates one background download queue that thumbnails and page fragments
 * share. Choosing a page in the pager or the strip highlights its thumbnail and sends a page-view
 * tag. The queue reports back through downloadSuccess and downloadFail, which update a thumbnail
 * image or a page fragment on the UI thread.
 */
package com.selsadex.zb.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.at.ATParams;
import com.at.ATTag;
import com.example.zbcommon.R;
import com.nullwire.trace.ExceptionHandler;
import com.selsadex.zb.analytics.ATInternetSettings;
import com.selsadex.zb.appupdate.AppUpdateSingleton;
import com.selsadex.zb.buildsetting.CommonConstants;
import com.selsadex.zb.controller.FeedFetchController;
import com.selsadex.zb.custom.HorizontalListViewSph;
import com.selsadex.zb.pdf.BackgroundDownloadQueue;
import com.selsadex.zb.pdf.DownloadFile;
import com.selsadex.zb.pdf.DownloadFileCallback;
import com.selsadex.zb.pdf.EncryptionKey;
import com.selsadex.zb.pdf.NewsPaper;
import com.selsadex.zb.pdf.NewsPaperPage;
import com.selsadex.zb.pdf.NextDayOpenNewPaper;
import com.selsadex.zb.pdf.PdfTronSdkInitialize;
import com.selsadex.zb.pdf.ScreenSlidePageFragment;
import com.selsadex.zb.pdf.TapOnPaperHideShowThumbnailCallback;
import com.selsadex.zb.pdf.ToatlPageDisplayConsistent;
import com.selsadex.zb.util.ImageAnimationUtility;
import com.selsadex.zb.util.ImageUtility;

import java.util.ArrayList;

public class PaperSlidePagerActivity extends FragmentActivity implements
		DownloadFileCallback, TapOnPaperHideShowThumbnailCallback {

	/**
	 * Value that retryFileOpenCount is reset to in onCreate and on every thumbnail selection.
	 */
	private static int MAX_RETRY_COUNT = 2;
	private ViewPager mPager;
	private ScreenSlidePagerAdapter mPagerAdapter;
	private HorizontalListViewSph thumbnailList;
	/**
	 * Same list the NewsPaper singleton returned at creation; the pager adapter counts from it,
	 * while the thumbnail adapter queries the singleton again on every call.
	 */
	private ArrayList<NewsPaperPage> newsPaperPages;
	private TextView paperInfo;
	private String paperDate;
	private ImageUtility imageUtility;
	private String encryptionKeyString;
	/**
	 * Created once per activity for paperDate, with this activity as delegate, so each download
	 * callback below comes from this queue.
	 */
	BackgroundDownloadQueue backgroundDownloadQueue;
	private RelativeLayout thumbNailContainer;
	private BaseAdapter thumbnailAdapter;
	private int retryFileOpenCount;

	/**
	 * Updates the header and sends a page-view tag; an index at or past the list size does
	 * nothing. For index 2 the header reads "<section name> 3 / <total>", with the total taken
	 * from ToatlPageDisplayConsistent rather than the list size, while criterion 4 gets the
	 * zero-based "2".
	 */
	private void sendNetRating(int index) {
		if (index < newsPaperPages.size()) {
			NewsPaperPage newsPaperPage = newsPaperPages.get(index);
			DownloadFile df = newsPaperPage.getPdf();
			paperInfo.setText(df.getSectionChineseName() + " " + (index + 1)
					+ " / "
					+ ToatlPageDisplayConsistent.totalPagesForCurrentPaperUserIsInterested);
			ATParams atp = new ATParams();
			// Page name is the section and file name joined by "::".
			atp.setPage(df.getSection() +"::"+df.getFileName());
			atp.setLevel2(ATInternetSettings.SUBSITE);
			atp.setCustomCritera("1", df.getSectionChineseName());
			atp.setCustomCritera("2", df.getFileName());
			atp.setCustomCritera("3", ATInternetSettings.CONTENT_TYPE);
			atp.setCustomCritera("4", index+"");
			atp.setCustomCritera("5", "pdf");
			atp.setCustomCritera("6", ATInternetSettings.VISITOR_CATEGORY);
			atp.setCustomCritera("7", ATInternetSettings.CONTENT_CATEGORY);
			atp.xt_sendTag();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each resume refreshes paywall settings if needed and runs the new-day check on
		// NextDayOpenNewPaper, which onCreate gave a reference to this activity.
		AppUpdateSingleton.instance.refreshPayWallSettingsIfNeeded(this);
		NextDayOpenNewPaper.instance
				.checkIfNewDayCloseExistingPaper();
	}

	@Override
	protected void onDestroy() {
		// Detaching both adapters drops their references to thumbnail views and page fragments;
		// mPager is assumed set, as onCreate always assigns it.
		if (thumbnailList != null) {
			thumbnailList.setAdapter(null);
		}
		thumbnailAdapter = null;
		mPager.setAdapter(null);
		mPagerAdapter = null;
		super.onDestroy();
	}

	private ATTag attag = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The PDF SDK is initialised before the layout is inflated, so it is ready before any page
		// fragment is created.
		PdfTronSdkInitialize.instance.initalizeSdk(this);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(com.example.zbcommon.R.layout.activity_paper_slide);
		if (CommonConstants.ENABLE_CRASH_EMAIL) {
			ExceptionHandler.register(this,
					"http://crashreports.example/temp/remotestacktrace/server.php");

		}
		NextDayOpenNewPaper.instance
				.setPaperSlidePagerActivity(this);
		newsPaperPages = NewsPaper.instance.getNewsPaperPages();
		paperInfo = (TextView) findViewById(R.id.pageInfo);
		paperDate = getIntent().getStringExtra("DATE_OF_INTEREST");
		if (backgroundDownloadQueue == null) {
			backgroundDownloadQueue = new BackgroundDownloadQueue(paperDate);
			backgroundDownloadQueue.setDelegate(this);
		}
		if (imageUtility == null) {
			imageUtility = new ImageUtility(this);
		}
		// Missing PAGE_INDEX starts at the first page.
		int currentPage = getIntent().getIntExtra("PAGE_INDEX", 0);
		EncryptionKey encryptionKey = new EncryptionKey();
		// One key per paper date, handed to every page fragment through the pager adapter.
		encryptionKeyString = encryptionKey.getKeyForPaperDate(paperDate);
		retryFileOpenCount = MAX_RETRY_COUNT;
		// Safe before mPager is assigned because the thumbnail listener reads mPager only when a
		// selection happens.
		setupThumbnails();

		mPager = (ViewPager) findViewById(R.id.pager);
		mPagerAdapter = new ScreenSlidePagerAdapter(
				getSupportFragmentManager(), encryptionKeyString, this);
		mPager.setAdapter(mPagerAdapter);
		// Keeps one page on each side alive, so at most three page fragments exist at once.
		mPager.setOffscreenPageLimit(1);
		mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageSelected(int arg0) {
				sendNetRating(arg0);
				thumbnailList.setHighlight(arg0);
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// Moving to a different index fires onPageSelected, which tags the page; for index 0 the
		// item does not change, so no event fires and the tag is sent directly below.
		mPager.setCurrentItem(currentPage);
		if (currentPage == 0) {
			sendNetRating(currentPage);
		}

		ImageButton backButton = (ImageButton) findViewById(R.id.backButton);
		if (backButton != null) {
			backButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		// Picks the China or rest-of-world site settings by app type.
		if (attag == null) {
			if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) {
				attag = ATTag.init(this, ATInternetSettings.SUBDOMAIN_CN, ATInternetSettings.SITEID_CN, ATInternetSettings.SUBSITE);
			} else {
				attag = ATTag.init(this, ATInternetSettings.SUBDOMAIN_ROW, ATInternetSettings.SITEID_ROW, ATInternetSettings.SUBSITE);
			}
			attag.setLogDomain(".ati-host.net");
			// SUBSITE is static, so this and the setters below change the values every later tag
			// reads.
			ATInternetSettings.SUBSITE = "1";
			ATInternetSettings.setContenType(ATInternetSettings.CONTENT_TYPE_ENUM.PDF);
			ATInternetSettings.setVistoryCategoryToFreeOrPremium();
			ATInternetSettings.setContentCategoryToFreeOrPremium(ZBBaseActivity.appType, FeedFetchController.FEED.PDF);
			
		}


	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void startActivity(Intent intentLeveListCommunicator) {
		super.startActivity(intentLeveListCommunicator);
		overridePendingTransition(
				android.R.anim.fade_in,
				android.R.anim.fade_out
		);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(
				android.R.anim.fade_in,
				android.R.anim.fade_out
		);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Portrait shows the thumbnail strip; landscape removes it from layout with GONE, and any
		// other orientation leaves it unchanged.
		switch (newConfig.orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			thumbNailContainer.setVisibility(View.VISIBLE);
			break;
		case Configuration.ORIENTATION_LANDSCAPE:
			thumbNailContainer.setVisibility(View.GONE);
			break;
		}

	}

	/**
	 * The state adapter destroys off-screen fragments and calls getItem again when a page returns,
	 * so each call builds a new fragment.
	 */
	private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
		private String encryptionKeyString;
		private TapOnPaperHideShowThumbnailCallback tapOnPaperHideShowThumbnailCallback;

		public ScreenSlidePagerAdapter(FragmentManager fm,
				String encryption_key,
				TapOnPaperHideShowThumbnailCallback tapOnPaperHideShowThumbnailCallback) {
			super(fm);
			this.encryptionKeyString = encryption_key;
			this.tapOnPaperHideShowThumbnailCallback = tapOnPaperHideShowThumbnailCallback;
		}

		@Override
		public Fragment getItem(int position) {
			ScreenSlidePageFragment fragment = null;
			// A position past the list yields a null fragment.
			if (newsPaperPages.size() > position) {
				DownloadFile downloadFile = newsPaperPages.get(position).getPdf();
				// Marking the file as PDF with no image view makes downloadSuccess and
				// downloadFail take the fragment branch rather than drawing into a thumbnail.
				downloadFile.setFileType(DownloadFile.FILE_TYPE.PDF);
				downloadFile.setImageView(null);
				fragment = new ScreenSlidePageFragment(encryptionKeyString,
						downloadFile, backgroundDownloadQueue,
						tapOnPaperHideShowThumbnailCallback);
			}

			return fragment;
		}

		@Override
		public int getCount() {
			return newsPaperPages.size();
		}
	}

	@Override
	public void downloadSuccess(final DownloadFile downloadFile,
			String paperTag) {
		final ImageView imageViewToUpdate = downloadFile.getImageView();
		if(imageViewToUpdate!=null){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (imageViewToUpdate != null) {
						imageUtility.showLargeImage(imageViewToUpdate,
								downloadFile.getPathOnSdCard(), false,
								downloadFile.getFileType(), true);
					}
				}
			});
		}
		
		if (downloadFile.getFileType() == DownloadFile.FILE_TYPE.PDF) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ScreenSlidePageFragment screenSlidePageFragment = downloadFile
							.getPageFragment();
					// Only a visible fragment reloads its PDF; the fragment reference is cleared
					// afterwards either way, so a later callback for the same file does nothing.
					if (screenSlidePageFragment != null
							&& screenSlidePageFragment.isVisible()) {
						screenSlidePageFragment.loadPdf();
					}
					downloadFile.setPageFragment(null);
				}
			});
		}
	}

	@Override
	public void downloadFail(final DownloadFile downloadFile, final String reason,
	String paperTag) {
		final ImageView imageViewToUpdate = downloadFile.getImageView();
		if(imageViewToUpdate!=null){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (imageViewToUpdate != null) {
						imageViewToUpdate.setImageDrawable(getResources().getDrawable(
								R.drawable.close_button_red));
					}
				}
			});
		}
		if (downloadFile.getFileType() == DownloadFile.FILE_TYPE.PDF) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					ScreenSlidePageFragment screenSlidePageFragment = downloadFile
							.getPageFragment();
					if (screenSlidePageFragment != null
							&& screenSlidePageFragment.isVisible()) {
						screenSlidePageFragment.removeLoadingIndicator();
						Toast.makeText(PaperSlidePagerActivity.this,
								"Download file failed: "+reason,
								Toast.LENGTH_LONG).show();
					}
					downloadFile.setPageFragment(null);
				}
			});
		}
	}

	@Override
	public void downloadingFile(DownloadFile downloadFile, String paperTag) {
		// Do Nothing
	}

	@Override
	protected void onResumeFragments() {
		super.onResumeFragments();
		// Redraws the strip when fragments resume, so thumbnails reflect downloads finished
		// meanwhile.
		thumbnailList.invalidate();

	}

	private void setupThumbnails() {
		thumbNailContainer = (RelativeLayout) findViewById(R.id.thumbNailContainer);
		thumbnailList = (HorizontalListViewSph) findViewById(R.id.thumbnailList);
		thumbnailList
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int pos, long id) {
						// Every selection restores the full retry count.
						retryFileOpenCount = MAX_RETRY_COUNT;
						thumbnailList.setHighlight(pos);
						// Read before moving: if the pager already shows pos, setCurrentItem fires
						// no onPageSelected, so the tag is sent here. From page 3, choosing 3 tags
						// here and choosing 4 tags through the pager listener, never both.
						boolean samePage = mPager.getCurrentItem() == pos;
						mPager.setCurrentItem(pos, true);
						if (samePage) {
							sendNetRating(pos);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}

				});
		// Built once, then only notified of data changes.
		if (thumbnailAdapter == null) {
			thumbnailAdapter = new BaseAdapter() {
				@Override
				public int getCount() {
					return NewsPaper.instance.getNewsPaperPages().size();
				}

				@Override
				public Object getItem(int position) {
					return null;
				}

				@Override
				public long getItemId(int position) {
					return 0;
				}

				@Override
				public View getView(int position, View convertView,
						ViewGroup parent) {
					View view = null;

					if (view == null) {
						LayoutInflater vi = LayoutInflater
								.from(parent.getContext());
						view = vi.inflate(R.layout.thumbnail_item, null);
					}

					TextView title = (TextView) view.findViewById(R.id.title);
					// Label is one-based: position 0 shows "1".
					title.setText(position + 1 + "");

					ImageView imageView = (ImageView) view
							.findViewById(R.id.image);

					DownloadFile downloadFile = NewsPaper.instance
							.getNewsPaperPages().get(position).getPdf_thumb();
					downloadFile.setFileType(DownloadFile.FILE_TYPE.THUMBNAIL);
					downloadFile.setImageView(imageView);
					imageOperations(downloadFile, imageView);
					// The background is cleared and the list then reapplies the highlight if this
					// position is the selected one.
					view.setBackgroundColor(0);
					thumbnailList.storeViewAtPositionAndHighlightIfNeeded(
							view, position);
					return view;
				}

			};

			thumbnailList.setAdapter(thumbnailAdapter);
		}
		thumbnailAdapter.notifyDataSetChanged();
	}

	/**
	 * A file already on the SD card is drawn at once; otherwise a loading placeholder is shown and
	 * the file goes into the priority queue, whose thread is then triggered to fetch it.
	 */
	private void imageOperations(DownloadFile downloadFile, ImageView imageView) {
		if (downloadFile.checkIfExistOnSdCard()) {
			imageUtility.showLargeImage(imageView,
					downloadFile.getPathOnSdCard(), false,
					downloadFile.getFileType(), true);
		} else {
			if (imageView != null) {
				imageView
						.setImageResource(R.drawable.loading_thumbnail);
			}

			downloadFile.setImageView(imageView);
			downloadFile.setFileType(DownloadFile.FILE_TYPE.THUMBNAIL);
			backgroundDownloadQueue.addToPriorityQueue(downloadFile, this);
			backgroundDownloadQueue.triggerPriorityThread(this);
		}
	}

	@Override
	public void tapDetectedOnPaper() {
		Log.d("PAPER_SLIDE", "tap detected");
		if (thumbNailContainer.getVisibility() == View.VISIBLE) {
			ImageAnimationUtility.listViewFadeOut(this, thumbNailContainer);
		} else {
			ImageAnimationUtility.listViewFadeIn(this, thumbNailContainer);
		}

	}

}
