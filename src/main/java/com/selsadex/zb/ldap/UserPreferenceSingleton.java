/*
 * Keeps the user's login details, login type, email and verification flag cached from a private
 * shared-preferences file, rereading them at most every 15 minutes and logging out when the stored
 * login is not from today. Each of the three checkIfPaidSubscriberAndTake methods first runs
 * checkAndAutoLogoutIfNeeded, which sets needToLogin. It then records a pendingAction code (1
 * paper, 2 feed, 3 carousel) and the data that action needs in shared fields. If a login is still
 * required it opens LoginActivity; otherwise it calls performPendingAction, which reads those
 * fields back. Because the single instance holds one set of fields, a newer request overwrites an
 * unfinished older one.
 */
package com.selsadex.zb.ldap;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.text.format.DateUtils;
import android.widget.Button;

import com.selsadex.zb.activities.CarouselActivity;
import com.selsadex.zb.activities.LoginActivity;
import com.selsadex.zb.activities.PaperSectionListingActivity;
import com.selsadex.zb.activities.PaperSlidePagerActivity;
import com.selsadex.zb.activities.PaperViewActivity;
import com.selsadex.zb.activities.PapersViewActivity;
import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.appupdate.AppUpdateSingleton;
import com.selsadex.zb.pdf.AutoDownloadLogic;
import com.selsadex.zb.pdf.AutoDownloadProgress;
import com.selsadex.zb.pdf.AutoDownloadProgressCallback;
import com.selsadex.zb.pdf.AutoDownloadProgressMultiplePapers;
import com.selsadex.zb.pdf.WaitForPercentageDownloadCompleteOn3g;
import com.selsadex.zb.util.ScreenUtility;

import java.util.Calendar;
import java.util.Date;

public class UserPreferenceSingleton implements SubscriptionCallback {
	/**
	 * Created when the class loads; the constructor is private, so this is the only instance.
	 */
	public static UserPreferenceSingleton instance = new UserPreferenceSingleton();
	private static String prefsFileName = ".zbsharedprefs";

	private SharedPreferences sharedPreferences = null;
	private Date lastLoadTime = null;
	/**
	 * 900000 ms = 15 × 60 × 1000; load rereads the preferences only when more than this has passed
	 * since lastLoadTime.
	 */
	private long checkAgainTime = 900000;// 15 minutes
	private String username;
	private String password;
	private String loginType;
	private long logintimestamp;
	private String email;
	private boolean isEmailVerified;
	/**
	 * Set by the check methods and read by performPendingAction and userIsPaidUserNow; 0 means
	 * nothing is pending.
	 */
	private int pendingAction = 0;// 0-None 1-show papers 2-show feed
									// 3-show carousel
	private Button menuButtonTouchByUser = null;
	private int sectionIndex;
	private String dateOfInterest = null;
	private Context context = null;
	private ZBBaseActivity zbbaseActivity = null;
	private int articleListPositon;

	private AutoDownloadProgressCallback autoDownloadProgressCallback;

	/**
	 * Stays true unless checkAndAutoLogoutIfNeeded finds a nonzero login stamp from today or a
	 * check method finds the pay wall off.
	 */
	private boolean needToLogin = true;

	private UserPreferenceSingleton() {

	}

	/**
	 * A null context is ignored. The first call always loads; later calls reload only after the
	 * window, so a call 10 minutes after the last load keeps the cached values, and exactly 900000
	 * ms does not reload either because the test is strictly greater.
	 */
	public void load(Context targetContext) {

		if (targetContext != null) {
			Date currentTime = Calendar.getInstance().getTime();

			if (lastLoadTime == null) {
				// init first time load
				loadSettings(targetContext);
			} else {
				long timeDiff = currentTime.getTime() - lastLoadTime.getTime();
				if (timeDiff > checkAgainTime) {
					loadSettings(targetContext);

				}
			}
		}

	}

	private void loadSettings(Context tc) {

		if (tc != null) {
			// Mode 0 is Context.MODE_PRIVATE; missing keys fall back to empty strings, 0 and
			// false.
			sharedPreferences = tc.getSharedPreferences(prefsFileName, 0);
			username = sharedPreferences.getString("username", "");
			password = sharedPreferences.getString("password", "");
			loginType = sharedPreferences.getString("logintype", "");
			logintimestamp = sharedPreferences.getLong("logintimestamp", 0);
			email = sharedPreferences.getString("email", "");
			isEmailVerified = sharedPreferences.getBoolean("email_verified",
					false);

			// check
			if (DateUtils.isToday(logintimestamp) == false) {

				// auto logout
				LdapSingleton.instance.logout(tc, false, null, null);
				// Reached for any stamp outside the current local day, including 0, so logout is
				// called on every reload while no login is stored; both the field and the stored
				// value are zeroed so later checks see no login.
				logintimestamp = 0;

				SharedPreferences.Editor appSharedPrefsEditor = sharedPreferences
						.edit();
				appSharedPrefsEditor.putLong("logintimestamp", 0);
				appSharedPrefsEditor.commit();

			}

			Calendar cal = Calendar.getInstance();
			// Set only after a successful read, which restarts the 15-minute window.
			lastLoadTime = cal.getTime(); // now
		}
	}

	public String getUsername() {

		return username;

	}

	public String getEmail() {

		return email;

	}

	public String getPassword() {
		return password;

	}

	public boolean isEmailVerified() {
		return isEmailVerified;
	}

	/**
	 * Needs a prior load, because sharedPreferences is null until loadSettings runs; commit writes
	 * synchronously before returning.
	 */
	public void setEmail(String email) {

		this.email = email;
		SharedPreferences.Editor appSharedPrefsEditor = sharedPreferences.edit();
		appSharedPrefsEditor.putString("email", email);
		appSharedPrefsEditor.commit();

	}

	public void setEmailVerified(boolean isEmailVerified) {

		this.isEmailVerified = isEmailVerified;
		SharedPreferences.Editor appSharedPrefsEditor = sharedPreferences.edit();
		appSharedPrefsEditor.putBoolean("email_verified", isEmailVerified);
		appSharedPrefsEditor.commit();

	}

	/**
	 * All three values go into one commit so they are stored together.
	 */
	public void setUsernameAndPassword(String username, String password,
			long loginTimeStamp) {

		this.username = username;
		this.password = password;
		this.logintimestamp = loginTimeStamp;
		SharedPreferences.Editor appSharedPrefsEditor = sharedPreferences.edit();
		appSharedPrefsEditor.putString("username", username);
		appSharedPrefsEditor.putString("password", password);
		appSharedPrefsEditor.putLong("logintimestamp", loginTimeStamp);
		appSharedPrefsEditor.commit();

	}

	public String getLoginType() {

		return loginType;

	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
		SharedPreferences.Editor appSharedPrefsEditor = sharedPreferences.edit();
		appSharedPrefsEditor.putString("logintype", loginType);
		appSharedPrefsEditor.commit();
	}

	public long getLogintimestamp() {

		return logintimestamp;

	}

	public void setLoginTimeStamp(long loginTimeStamp) {

		this.logintimestamp = loginTimeStamp;
		SharedPreferences.Editor appSharedPrefsEditor = sharedPreferences.edit();
		appSharedPrefsEditor.putLong("logintimestamp", loginTimeStamp);
		appSharedPrefsEditor.commit();

	}

	/**
	 * The result is left in needToLogin and the context is kept for performPendingAction and
	 * showPaper.
	 */
	public void checkAndAutoLogoutIfNeeded(Context tc) {
		if (tc != null) {

			load(tc);
			context = tc;

			// Reset first so a false left over from an earlier call does not carry into this
			// check.
			needToLogin = true;

			// With a zero stamp the flag stays true and no further logout is done here, since
			// loadSettings already handled it.
			if (logintimestamp > 0) {

				// check
				if (DateUtils.isToday(logintimestamp) == false) {

					// auto logout
					LdapSingleton.instance.logout(tc, false, null, null);
					logintimestamp = 0;

					SharedPreferences.Editor appSharedPrefsEditor = sharedPreferences
							.edit();
					appSharedPrefsEditor.putLong("logintimestamp", 0);
					appSharedPrefsEditor.commit();

					needToLogin = true;

				} else {

					needToLogin = false;

				}

			}

		}
	}

	/**
	 * Records code 3 and the list position in both branches; tc must be an Activity because of the
	 * cast used for the transition.
	 */
	public void checkIfPaidSubscriberAndTakeImageTouchAction(Context tc,
			int imageTouchListviewPosition) {

		checkAndAutoLogoutIfNeeded(tc);

		// without a pay wall no login is needed
		if (AppUpdateSingleton.instance.isPayWallOn() == false) {
			// With the pay wall off, this overrides whatever the login check decided.
			needToLogin = false;
		}

		if (needToLogin) {

			pendingAction = 3;
			articleListPositon = imageTouchListviewPosition;

			Intent i = new Intent(tc, LoginActivity.class);
			i.putExtra("AUTO_LOGIN", 1);
			tc.startActivity(i);
			((Activity) tc).overridePendingTransition(
					android.R.anim.fade_in, android.R.anim.fade_out);
		} else {

			pendingAction = 3;
			articleListPositon = imageTouchListviewPosition;

			performPendingAction();

		}

	}

	/**
	 * Records code 1 with the paper date, section index, context and progress callback, then
	 * either opens the login screen or runs the action at once.
	 */
	public void checkIfPaidSubscriberAndTakePdfAction(Context tc,
			String dateOfInterest, int sectionIndex,
			AutoDownloadProgressCallback autoDownloadProgressCallback) {

		checkAndAutoLogoutIfNeeded(tc);

		// without a pay wall no login is needed
		if (AppUpdateSingleton.instance.isPayWallOn() == false) {
			needToLogin = false;
		}

		if (needToLogin) {

			pendingAction = 1;
			this.dateOfInterest = dateOfInterest;
			this.sectionIndex = sectionIndex;
			this.context = tc;
			this.autoDownloadProgressCallback = autoDownloadProgressCallback;

			Intent i = new Intent(tc, LoginActivity.class);
			i.putExtra("AUTO_LOGIN", 1);
			tc.startActivity(i);
			((Activity) tc).overridePendingTransition(
					android.R.anim.fade_in, android.R.anim.fade_out);
		} else {

			pendingAction = 1;
			this.dateOfInterest = dateOfInterest;
			this.sectionIndex = sectionIndex;
			this.context = tc;
			this.autoDownloadProgressCallback = autoDownloadProgressCallback;

			performPendingAction();

		}

	}

	public void performPendingAction() {
		// Runs only when LdapSingleton reports a login or no login is required; otherwise nothing
		// happens and pendingAction keeps its code.
		if (LdapSingleton.instance.getLoginStatus() == LdapSingleton.LOGIN_STATUS.LOGGED_IN
				|| needToLogin == false) {

			if (pendingAction == 1) {

				// The download is started before its progress record is looked up for this date.
				AutoDownloadLogic autoDownlaodLogic = new AutoDownloadLogic();
				autoDownlaodLogic.startAutoDownloadForPaper(context,
						dateOfInterest);

				AutoDownloadProgress adProgress = AutoDownloadProgressMultiplePapers.instance
						.getAnyAutoDownloadsForPaper(dateOfInterest);

				WaitForPercentageDownloadCompleteOn3g waitC3g = new WaitForPercentageDownloadCompleteOn3g();
				// When the download must be waited for, only the callback is attached and no
				// screen opens; otherwise a paper screen opens straight away.
				if (waitC3g.checkIfNeedToWait(context, dateOfInterest) == true) {

					adProgress.setDelegate(autoDownloadProgressCallback);

				} else {

					ScreenUtility utility = new ScreenUtility(context);
					// Check if it is tab or not
					if (utility.isTablet()) {
						// Tablets open the section listing; phones open a page viewer at
						// sectionIndex, PaperViewActivity below Honeycomb (API 11) and the slide
						// pager from then on.
						Intent intent = new Intent(context,
								PaperSectionListingActivity.class);
						intent.putExtra("DATE_OF_INTEREST", dateOfInterest);
						intent.putExtra("OK_TO_AUTO_DOWNLOAD", "OK");
						context.startActivity(intent);
						((Activity) context).overridePendingTransition(
								android.R.anim.fade_in, android.R.anim.fade_out);
					} else {
						Intent intent;
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
							intent = new Intent(context, PaperViewActivity.class);
						} else {
							intent = new Intent(context, PaperSlidePagerActivity.class);
						}
						intent.putExtra("PAGE_INDEX", sectionIndex);
						intent.putExtra("DATE_OF_INTEREST", dateOfInterest);
						intent.putExtra("OK_TO_AUTO_DOWNLOAD", "OK");
						context.startActivity(intent);
						((Activity) context).overridePendingTransition(
								android.R.anim.fade_in, android.R.anim.fade_out);

					}
				}

			} else if (pendingAction == 2) {

				// The Handler uses the calling thread's looper, so the feed trigger runs on a
				// later turn of that thread's message loop rather than inside this call.
				final Handler handler = new Handler();
				handler.post(new Runnable() {

					@Override
					public void run() {

						zbbaseActivity.triggerFeedFetchAfterShortDelayLetUISelectionUpdate();

					}
				});

			} else if (pendingAction == 3) {

				/* Open the carousel */

				Intent myIntent = new Intent(context, CarouselActivity.class);
				// The position comes from checkIfPaidSubscriberAndTakeImageTouchAction.
				myIntent.putExtra("CURRENT_PAGE", articleListPositon);
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(myIntent);
				((Activity) context).overridePendingTransition(
						android.R.anim.fade_in, android.R.anim.fade_out);

			}
		}
	}

	/**
	 * Records code 2 and keeps the activity and pressed button for performPendingAction and
	 * showFeed.
	 */
	public void checkIfPaidSubscriberAndTakeFeedAction(
			ZBBaseActivity zbbaseActivity, Button menuButtonTouchByUser) {

		checkAndAutoLogoutIfNeeded(zbbaseActivity);

		// without a pay wall no login is needed
		if (AppUpdateSingleton.instance.isPayWallOn() == false) {
			needToLogin = false;
		}

		if (needToLogin) {

			pendingAction = 2;
			this.zbbaseActivity = zbbaseActivity;
			this.menuButtonTouchByUser = menuButtonTouchByUser;

			Intent i = new Intent(zbbaseActivity, LoginActivity.class);
			i.putExtra("AUTO_LOGIN", 1);
			zbbaseActivity.startActivity(i);
			zbbaseActivity.overridePendingTransition(
					android.R.anim.fade_in, android.R.anim.fade_out);
		} else {

			pendingAction = 2;
			this.zbbaseActivity = zbbaseActivity;
			this.menuButtonTouchByUser = menuButtonTouchByUser;

			performPendingAction();

		}

	}

	/**
	 * Reached from userIsPaidUserNow for code 1; unlike performPendingAction it passes no date or
	 * section extras.
	 */
	private void showPaper() {
		if (context != null) {
			ScreenUtility utility = new ScreenUtility(context);

			if (utility.isTablet()) {

				Intent intent = new Intent(context, PapersViewActivity.class);
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(
						android.R.anim.fade_in, android.R.anim.fade_out);
			} else {
				Intent intent = new Intent(context,
						PaperSectionListingActivity.class);
				context.startActivity(intent);
				((Activity) context).overridePendingTransition(
						android.R.anim.fade_in, android.R.anim.fade_out);
			}
		}
	}

	/**
	 * Both fields are set only by checkIfPaidSubscriberAndTakeFeedAction, so nothing happens
	 * before that has run.
	 */
	private void showFeed() {

		if (zbbaseActivity != null && menuButtonTouchByUser != null) {
			zbbaseActivity.activateFeedAfterUserHasPaid(menuButtonTouchByUser);
		}

	}

	/**
	 * Replays code 2 or 1 only; codes 0 and 3 do nothing, and pendingAction is not reset
	 * afterwards.
	 */
	@Override
	public void userIsPaidUserNow() {
		if (pendingAction == 2) {
			showFeed();

		} else if (pendingAction == 1) {
			showPaper();
		}

	}

	/**
	 * Leaves pendingAction and the stored request as they are.
	 */
	@Override
	public void userIsNotPaidUser() {

	}

}
