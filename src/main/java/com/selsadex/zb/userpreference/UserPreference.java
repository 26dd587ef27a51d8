/*
 * Keeps user settings (font size, terms acceptance, subscription status, custom notification tone)
 * in SharedPreferences and mirrors them in fields loaded once at construction. One shared instance
 * is returned by getInstance, which swaps in the latest context on each call. Setters update the
 * field and commit to storage at once, while getters read only the cached fields.
 */
package com.selsadex.zb.userpreference;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.selsadex.zb.activities.AlertActivity;
import com.selsadex.zb.activities.ZBBaseActivity;

public class UserPreference {
	private Context mContext = null;
	private static String PREF_NAME_CHINA = "PREF_NAME_CHINA";
	private static String PREF_NAME_SG = "PREF_NAME_SG";
	private static String USER_PREF_FONT_SIZE = "USER_PREF_FONT_SIZE";
    private static String TNC_ACCEPTED = "TNC_ACCEPTED";
	private static String SUBSCRIBED_USER = "SUBSCRIBED_USER";
    private static String SUBSCRIBED_STRING_IN_PREFERENCE = "ZB:;8";
    public static UserPreference instance = null;
    private static String CUSTOM_TONE = "CUSTOM_TONE";

	private Integer fontSize;
    private boolean tncAccepted;
    private boolean isSubscribedUser;
    private String subscribedUser;

    private boolean customTone;

	private SharedPreferences mSharedPrefs;

	/**
	 * The preferences file is chosen only when the instance is first built, so a later change of
	 * app type does not switch files.
	 */
	public static UserPreference getInstance(Context context) {
		if (instance != null) {
			instance.setContext(context);
			return instance;
		}
		instance = new UserPreference(context);
		return instance;
	}


	private UserPreference(Context context) {

        if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) {
			mSharedPrefs = context.getSharedPreferences(PREF_NAME_CHINA, Context.MODE_PRIVATE);
		}
		else
		{
			mSharedPrefs = context.getSharedPreferences(PREF_NAME_SG,Context.MODE_PRIVATE);
		}
        mContext = context;
		// Defaults when nothing is stored: font size 20, terms not accepted, empty subscription
		// string, custom tone enabled.
		fontSize = mSharedPrefs.getInt(USER_PREF_FONT_SIZE, 20);
        tncAccepted = mSharedPrefs.getBoolean(TNC_ACCEPTED, false);
		subscribedUser = mSharedPrefs.getString(SUBSCRIBED_USER, "");
		// A user counts as subscribed only when the stored string equals the marker constant
		// exactly.
		if(subscribedUser.compareTo(SUBSCRIBED_STRING_IN_PREFERENCE)==0)
			isSubscribedUser = true;
		else
			isSubscribedUser = false;

        customTone = mSharedPrefs.getBoolean(CUSTOM_TONE,true);
	}

	/**
	 * Once true the flag stays true; otherwise it compares the cached string, not storage, which
	 * picks up a purchase recorded through this instance.
	 */
	public boolean checkIfSubscribedUser(){
		if(!isSubscribedUser)
		{
			if(subscribedUser.compareTo(SUBSCRIBED_STRING_IN_PREFERENCE)==0) {
				isSubscribedUser = true;
				return true;
			}
			else {
				isSubscribedUser = false;
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Updates the cached string but not the flag; the next checkIfSubscribedUser call sets the
	 * flag from it.
	 */
	public void purchaseCompletedMarkUserAsSubscribedUser(){
		try {
			subscribedUser = SUBSCRIBED_STRING_IN_PREFERENCE;
			SharedPreferences.Editor editor = mSharedPrefs.edit();
			editor.putString(SUBSCRIBED_USER, SUBSCRIBED_STRING_IN_PREFERENCE);
			editor.commit();
		} catch (Exception e) {
			if (mContext != null) {
				Intent i = new Intent(mContext, AlertActivity.class);
				// NEW_TASK is set because the stored context may not be an Activity.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.putExtra("ERROR",
						"Error writing subscription status to preference");
				mContext.startActivity(i);

			}
		}
	}
	
	public Context getContext() {
		return mContext;
	}

	public void setContext(Context context) {
		mContext = context;
	}

	public Integer getFontSize() {
		return fontSize;
	}

	public void setFontSize(Integer fontSize) {
		
		// Only values from 10 to 30 inclusive are kept and saved; e.g. 35 is ignored and the
		// previous size stays.
		if (fontSize >= 10 && fontSize <=30){
			this.fontSize = fontSize;
			SharedPreferences.Editor editor = mSharedPrefs.edit();
			editor.putInt(USER_PREF_FONT_SIZE, fontSize);
			editor.commit();
		}

	}

    public boolean isTncAccepted() {
        return tncAccepted;
    }

    public void setTncAccepted(boolean tncAccepted) {
        this.tncAccepted = tncAccepted;
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putBoolean(TNC_ACCEPTED, tncAccepted);
        editor.commit();
    }
	
	
	public boolean checkIfCustomNotificationToneEnabled()
	{
		return customTone;
	}
	
	public void setCustomNotificationTonePreference(boolean value)
	{
        customTone = value;
        SharedPreferences.Editor editor = mSharedPrefs.edit();
        editor.putBoolean(CUSTOM_TONE, value);
        editor.commit();
	}
}
