/*
 * List adapter that renders a feed whose backing list mixes Article rows with ad objects. getView
 * returns an ad element as its own view; otherwise it inflates or reuses an item row and fills the
 * title, summary, subsection, time, video marker and thumbnail according to the feed section.
 * insertAds queues a UI-thread task that splices up to three ads into the list at fixed positions,
 * each at most once, then starts NotifyDataSetChangedAdInsertTask, which sets this adapter on the
 * list view again so its rows are rebuilt. The list given to the constructor is stored by
 * reference and changed in place, so the caller's list holds the ads too.
 */
package com.selsadex.zb.list;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.zbcommon.R;
import com.google.ads.Ad;
import com.google.ads.AdView;
import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.admob.AdControlScriptSetting;
import com.selsadex.zb.admob.BlurbAdsStoreSingleton;
import com.selsadex.zb.controller.FeedFetchController;
import com.selsadex.zb.custom.CustomListView;
import com.selsadex.zb.model.Article;

import java.util.ArrayList;
import java.util.Random;

public class LazyAdapter extends BaseAdapter {

	private Activity activity;
	/**
	 * Raw type so Article and ad objects can share the list.
	 */
	private ArrayList articleList;
	private LayoutInflater inflater = null;
	public ImageLoader imageLoader;
	private FeedFetchController.FEED mSection;
	private CustomListView mListView;

	private ZBBaseActivity.DeviceSize mDeviceSize;

	/**
	 * Starting slots are 1, 3 and 5; each earlier insertion moves the later slots down by one.
	 */
	private int ad1InsertPosition;
	private boolean ad1Inserted;

	private int ad2InsertPosition;
	private boolean ad2Inserted;

	private int ad3InsertPosition;
	private boolean ad3Inserted;
	
	/**
	 * Keeps a second insertion runnable from being queued while one is pending; it is cleared as
	 * soon as the runnable starts.
	 */
	private boolean adInsertThreadRun;

	private Random random;
	private int screenWidth;

	public LazyAdapter(Activity a, ArrayList<Article> al, FeedFetchController.FEED mSection, CustomListView customListView) {

		activity = a;
		articleList = al;
		this.mSection = mSection;
		this.mListView = customListView;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageLoader(activity.getApplicationContext());

		random = new Random();

		ad1InsertPosition = 1;
		ad1Inserted = false;

		ad2InsertPosition = 3;
		ad2Inserted = false;

		ad3InsertPosition = 5;
		ad3Inserted = false;
		
		adInsertThreadRun = false;

		DisplayMetrics metrics = new DisplayMetrics();
		// screenWidth keeps the shorter side, so 1080x1920 gives 1080 in either orientation.
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		if (width < height) {
			this.screenWidth = width;
		} else {
			this.screenWidth = height;
		}

		mDeviceSize = ZBBaseActivity.mDeviceSize;

	}

	public int getCount() {
		return articleList.size();
	}

	public Object getItem(int position) {
		// Returns the index itself, not the element at that index.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;

		// An ad element is returned as its own view, whatever convertView was.
		if (articleList.get(position) instanceof AdView) {

			AdView adView = (AdView) articleList.get(position);
			vi = adView;

		} else {

			int articlePosition = position;

			Article book = (Article) articleList.get(articlePosition);

			if (convertView == null) {

				vi = inflater.inflate(R.layout.item, null);

			} else if (convertView instanceof AdView) {
				// A recycled ad view has none of the row's child views, so a fresh row is inflated
				// instead.
				vi = inflater.inflate(R.layout.item, null);
			}

			String articleImage = book.getArticleimage();

			// to display list tag
			TextView displayTag = (TextView) vi.findViewById(R.id.displayTag);
			if (displayTag != null) {
				displayTag.setText(book.getListtag().toString());
			}

			TextView text = (TextView) vi.findViewById(R.id.text);

			TextView subSection = (TextView) vi.findViewById(R.id.subSection);

			ImageView image = (ImageView) vi.findViewById(R.id.image); // thumb
																		// nail
			ImageView videoIndicator = (ImageView) vi
					.findViewById(R.id.videoIndicator); // video
														// play

			if (book.hasVideos()) {
				videoIndicator.setVisibility(View.VISIBLE);
			} else {
				videoIndicator.setVisibility(View.INVISIBLE);
			}

			// replace br tag with chinese space
			if (text != null) {
				text.setText(book
						.getSubjectBrTagReplacedWithChineseSpace());
			}

			TextView textSummary = (TextView) vi.findViewById(R.id.textSummary);
			// Only the realtime feed shows summary and subsection; other feeds clear and hide them
			// so a recycled row does not keep old text.
			if (mSection == FeedFetchController.FEED.REALTIME) {
				if (textSummary != null) {
					textSummary.setText(book.getArticleAbstractPtagStripped());
					textSummary.setVisibility(View.VISIBLE);
				}

				if (subSection != null) {
					subSection.setText(book.getSub());
					subSection.setVisibility(View.VISIBLE);
				}

			} else {
				if (textSummary != null) {
					textSummary.setText("");
					textSummary.setVisibility(View.GONE);
				}

				if (subSection != null) {
					subSection.setText("");
					subSection.setVisibility(View.GONE);
				}
			}

			// Setting realtime date
			Log.d("FEEDTIME", book.getRealtimePubTime());
			// The same split applies to the time: realtime shows the publish time, other feeds
			// blank it.
			if (mSection == FeedFetchController.FEED.REALTIME) {
				Log.d("FEEDTIME", "feed is realtime");
				TextView timeStamp = (TextView) vi.findViewById(R.id.timeStamp);

				if (timeStamp != null) {
					Log.d("FEEDTIME", "set place1");
					timeStamp.setText(book.getRealtimePubTime());
				} else {
					Log.d("FEEDTIME", "timestamp is null1");
				}
			} else {
				Log.d("FEEDTIME", "Not realtime");
				TextView timeStamp = (TextView) vi.findViewById(R.id.timeStamp);

				if (timeStamp != null) {
					Log.d("FEEDTIME", "set place1");
					timeStamp.setText("");
				} else {
					Log.d("FEEDTIME", "timestamp is null2");
				}
			}

			if (articleImage.length() > 7) {

				if (image != null) {
					imageLoader.DisplayImage(articleImage, image);
					image.setVisibility(View.VISIBLE);
				}

			} else {

				// only need this to be run in front page feed
				if (mSection == FeedFetchController.FEED.FRONT_PAGE) {

					if (image != null) {
						FeedFetchController.FEED section = book.getSection();

						if (section != null) {

							// Sections not listed keep whatever drawable the recycled view already
							// had but are still made visible below.
							switch (section) {
							case INTERNATIONAL:
								image.setImageResource(R.drawable.thumb_gj);
								break;
							case SEASIA:
								image.setImageResource(R.drawable.thumb_yx);
								break;
							case SINGAPORE:
								image.setImageResource(R.drawable.thumb_sp);
								break;
							case CHINA:
								image.setImageResource(R.drawable.thumb_zg);
								break;
							case FORUM:
								image.setImageResource(R.drawable.thumb_yl);
								break;

							case MONEY:
								image.setImageResource(R.drawable.thumb_cj);
								break;
							case SPORTS:
								image.setImageResource(R.drawable.thumb_ty);
								break;
							case FUKAN:
								image.setImageResource(R.drawable.thumb_fk);
								break;
							case CARTOON:
								image.setImageResource(R.drawable.thumb_comics);
								break;
							default:
								break;

							}

							image.setVisibility(View.VISIBLE);

						} else {
							// An article with no section on the front page shows no thumbnail.
							image.setVisibility(View.GONE);

						}
					}

				} else {
					if (image != null) {
						image.setVisibility(View.GONE);
					}

				}

			}

		}

		return vi;
	}

	/**
	 * Inserts each enabled, available ad once, only when the list is longer than its slot. With 4
	 * articles, ad1 goes in at 1 (size 5, slots move to 4 and 6), ad2 at 4 (size 6, ad3 slot 7),
	 * and ad3 waits for a later call because 6 is not greater than 7.
	 */
	public void insertAds() {
		
		if (adInsertThreadRun == false) {
			adInsertThreadRun = true;
			// runOnUiThread runs the task at once when already on the UI thread, and posts it
			// otherwise.
			activity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					adInsertThreadRun = false;

					AdControlScriptSetting script = AdControlScriptSetting
							.getInstance();

					if (script.isBlurb1On()) {
						Ad ad1 = BlurbAdsStoreSingleton.getInstance().getAd1();

						// we only insert into listview one time only, when ads
						// becomes
						// available
						if (ad1 != null) {
							if (ad1Inserted == false) {
								if (articleList.size() > ad1InsertPosition) {
									articleList.add(ad1InsertPosition, ad1);
									ad1Inserted = true;
									// Every element from the insertion point on moved down one
									// place, so the later slots follow.
									ad2InsertPosition++;
									ad3InsertPosition++;
								}

							}
						}

					}

					if (script.isBlurb2On()) {

						Ad ad2 = BlurbAdsStoreSingleton.getInstance().getAd2();

						// we only insert into listview one time only, when ads
						// becomes
						// available
						if (ad2 != null) {
							if (ad2Inserted == false) {
								if (articleList.size() > ad2InsertPosition) {
									articleList.add(ad2InsertPosition, ad2);
									ad2Inserted = true;
									ad3InsertPosition++;
								}

							}
						}

					}

					if (script.isBlurb3On()) {

						Ad ad3 = BlurbAdsStoreSingleton.getInstance().getAd3();

						// we only insert into listview one time only, when ads
						// becomes
						// available
						if (ad3 != null) {
							if (ad3Inserted == false) {
								if (articleList.size() > ad3InsertPosition) {
									articleList.add(ad3InsertPosition, ad3);
									ad3Inserted = true;
								}

							}
						}

					}
				}

			});

			// Started in the same call; on the UI thread the runnable has already run, so the
			// rebind sees the inserted ads.
			NotifyDataSetChangedAdInsertTask task = new NotifyDataSetChangedAdInsertTask(
					this, mListView);
			task.execute();
		}
	}
}
