/*
 * Keeps one shared holder for the latest native ad of each of three formats (content, app install,
 * custom template) and hands them out in rotation. initialize stores the context, ad unit tag and
 * optional custom template id that requests need. Each fetchAd builds an AdLoader for a single
 * format chosen by a request counter. Its load callback overwrites that format's slot and notifies
 * the registered NativeAdListener. getAd picks a stored ad by a separate return counter and then
 * starts the next fetch, so each ad handed out triggers one new request.
 */
package com.selsadex.nativeadsmodule;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.selsadex.nativeadsmodule.AdObjectWithAdTypeInfo.SUPPORTED_AD_TYPES;

public class NativeAdManager {
	
	static int MAX_RETRY_COUNT = 5;
	
	private NativeAdListener mNativeAdListener;
	/**
	 * Created lazily by getInstance; initialize and the static entry point all work through this
	 * one object.
	 */
	private static NativeAdManager instance = null;
	private String nativeAdTag;
	private String customAdId;
	
	
	private Context activityContext;
	
	/**
	 * Each slot holds only the latest ad of its format: a new load overwrites it, and getAd reads
	 * it without clearing it, so one ad can be returned repeatedly.
	 */
	private NativeContentAd mNativeContentAd = null;
	private NativeAppInstallAd mNativeAppInstallAd = null;
	private NativeCustomTemplateAd mNativeCustomTemplateAd = null;
	
	private int adFetchFailCount = 0;
	
	/*
	 * Cycles 1 -> 2 -> 3 -> 1 on each returned ad, changing which
	 * loaded ad type is handed out first
	 */
	private int rotatePriorityWhenReturnAdToAvoidAlwaysShowingOneTypeOfAd = 1;
	
	/*
	 * Cycles 1 -> 2 -> 3 -> 1 on each fetch, changing which
	 * ad type is requested
	 */
	private int rotatePriorityWhenRequestAdToAvoidAlwaysGettingOneTypeOfAd = 1;
	
	/**
	 * Returns the same object on every call, creating it on the first.
	 */
	public static NativeAdManager getInstance(){
		if(instance == null){
			instance = new NativeAdManager();
		}
		return instance;
	}
	
	/**
	 * Must run before fetchAd or getAdObject. The loader is built with nativeAdTag, and the
	 * no-argument methods pass the stored context on, which fails at getApplicationContext while
	 * that context is still null.
	 */
	public static void initialize(Context context, String nativeAdTag, String customAdId){
		NativeAdManager.getInstance().setContext(context);
		NativeAdManager.getInstance().setNativeAdTag(nativeAdTag);
		NativeAdManager.getInstance().setCustomAdId(customAdId);
	}
	
	/**
	 * Keeps the application context rather than the given one, so the long-lived shared instance
	 * does not hold an Activity.
	 */
	public void setContext(Context context){
		activityContext = context.getApplicationContext();
	}
	
	/**
	 * Stores the context as given, without taking its application context, and leaves the tag and
	 * custom id null.
	 */
	public NativeAdManager(Context context){
		activityContext = context;
	}

	public NativeAdManager() {
		mNativeContentAd = null;
		customAdId = null;
		mNativeAppInstallAd = null;
		mNativeCustomTemplateAd = null;
		adFetchFailCount = 0;
		rotatePriorityWhenReturnAdToAvoidAlwaysShowingOneTypeOfAd = 1;
	}
	
	public void setNativeAdListener(NativeAdListener listener){
		mNativeAdListener = listener;
	}
	
	/**
	 * True once any format has loaded an ad; slots are never cleared after construction in this
	 * class, so it stays true afterwards.
	 */
	public boolean isNativeAdReadyForDisplay(){
		if(mNativeContentAd != null || mNativeAppInstallAd != null || mNativeCustomTemplateAd != null){
			return true;
		} else {
			return false;
		}
	}
	

	public AdObjectWithAdTypeInfo getAdObject(){
		return getAd(activityContext);
	}
	
	/**
	 * Resets the fail counter, picks an ad by the return counter, then always starts the next
	 * fetch. Returns null when no slot is filled, yet the counter still advances. Example: counter
	 * 1 with only a content ad loaded skips the empty custom slot, returns CONTENT and leaves the
	 * counter at 2.
	 */
	public AdObjectWithAdTypeInfo getAd(Context context){
		AdObjectWithAdTypeInfo objectToReturn = null;
		adFetchFailCount = 0;
		activityContext = context.getApplicationContext();
		// Counter 1 tries custom, content, app install; 2 tries content, app install, custom; 3
		// tries app install, custom, content. Each order starts with a different format, so with
		// all three loaded, three calls return each format once.
		switch (rotatePriorityWhenReturnAdToAvoidAlwaysShowingOneTypeOfAd) {
		case 1:
			Log.d("NATIVEAD", "show content ad first priority");
			rotatePriorityWhenReturnAdToAvoidAlwaysShowingOneTypeOfAd++;
			if(mNativeCustomTemplateAd != null){
				objectToReturn = new AdObjectWithAdTypeInfo();
				objectToReturn.adObject = mNativeCustomTemplateAd;
				objectToReturn.adType = SUPPORTED_AD_TYPES.CUSTOM;
			} else if(mNativeContentAd != null){
				objectToReturn = new AdObjectWithAdTypeInfo();
				objectToReturn.adObject = mNativeContentAd;
				objectToReturn.adType = SUPPORTED_AD_TYPES.CONTENT;
			} else if(mNativeAppInstallAd!= null){
				objectToReturn = new AdObjectWithAdTypeInfo();
				objectToReturn.adObject = mNativeAppInstallAd;
				objectToReturn.adType = SUPPORTED_AD_TYPES.APPINSTALL;
			} 
			break;
			
		case 2:
			Log.d("NATIVEAD", "show app install ad first priority");
			rotatePriorityWhenReturnAdToAvoidAlwaysShowingOneTypeOfAd++;
			if(mNativeContentAd != null){
				objectToReturn = new AdObjectWithAdTypeInfo();
				objectToReturn.adObject = mNativeContentAd;
				objectToReturn.adType = SUPPORTED_AD_TYPES.CONTENT;
			} else if(mNativeAppInstallAd!= null){
				objectToReturn = new AdObjectWithAdTypeInfo();
				objectToReturn.adObject = mNativeAppInstallAd;
				objectToReturn.adType = SUPPORTED_AD_TYPES.APPINSTALL;
			} else if(mNativeCustomTemplateAd != null){
				objectToReturn = new AdObjectWithAdTypeInfo();
				objectToReturn.adObject = mNativeCustomTemplateAd;
				objectToReturn.adType = SUPPORTED_AD_TYPES.CUSTOM;
			}
			break;
			
		case 3:
			Log.d("NATIVEAD", "show native ad first priority");
			rotatePriorityWhenReturnAdToAvoidAlwaysShowingOneTypeOfAd = 1;
			if(mNativeAppInstallAd!= null){
				objectToReturn = new AdObjectWithAdTypeInfo();
				objectToReturn.adObject = mNativeAppInstallAd;
				objectToReturn.adType = SUPPORTED_AD_TYPES.APPINSTALL;
			} else if(mNativeCustomTemplateAd != null){
				objectToReturn = new AdObjectWithAdTypeInfo();
				objectToReturn.adObject = mNativeCustomTemplateAd;
				objectToReturn.adType = SUPPORTED_AD_TYPES.CUSTOM;
			} else if(mNativeContentAd != null){
				objectToReturn = new AdObjectWithAdTypeInfo();
				objectToReturn.adObject = mNativeContentAd;
				objectToReturn.adType = SUPPORTED_AD_TYPES.CONTENT;
			} 
			break;

		// Only reached if the counter leaves the range 1 to 3; it resets to 1 and uses a
		// content-first order.
		default:
			Log.d("NATIVEAD", "show native ad default priority");
			rotatePriorityWhenReturnAdToAvoidAlwaysShowingOneTypeOfAd = 1;
			if(mNativeContentAd != null){
				objectToReturn = new AdObjectWithAdTypeInfo();
				objectToReturn.adObject = mNativeContentAd;
				objectToReturn.adType = SUPPORTED_AD_TYPES.CONTENT;
			} else if(mNativeAppInstallAd!= null){
				objectToReturn = new AdObjectWithAdTypeInfo();
				objectToReturn.adObject = mNativeAppInstallAd;
				objectToReturn.adType = SUPPORTED_AD_TYPES.APPINSTALL;
			} else if(mNativeCustomTemplateAd != null){
				objectToReturn = new AdObjectWithAdTypeInfo();
				objectToReturn.adObject = mNativeCustomTemplateAd;
				objectToReturn.adType = SUPPORTED_AD_TYPES.CUSTOM;
			} 
			break;
		}
		
		// Requests a replacement after each hand-out; the new ad arrives later through a load
		// callback, not in this return value.
		fetchAd(activityContext);
		return objectToReturn;
	}
	
	
	
	public void fetchAd(){
		fetchAd(activityContext);
	}
	
	public String getNativeAdTag() {
		return nativeAdTag;
	}
	
	public void setNativeAdTag(String adTag){
		this.nativeAdTag = adTag;
	}

	public String getCustomAdId() {
		return customAdId;
	}

	public void setCustomAdId(String customAdId) {
		this.customAdId = customAdId;
	}
	
	
	public void releaseAdImage(AdObjectWithAdTypeInfo adObject){
		
	}
	
	
	/**
	 * Each call requests only one format. Counter 1 requests custom (content when no custom id is
	 * set), 2 requests content, 3 or more
	 * requests app install, and the counter then returns to 1. Three calls in a row therefore
	 * cover every format once.
	 */
	public void fetchAd(Context context) {
		// The stored context becomes the application context, while the loader below is built with
		// the context as passed.
		activityContext = context.getApplicationContext();
		AdLoader.Builder builder = new AdLoader.Builder(context,
				nativeAdTag);
		Log.d("NATIVEAD",nativeAdTag);
		// Without a custom template id, counter 1 falls back to content, so that rotation requests
		// content twice in every three calls.
		if(rotatePriorityWhenRequestAdToAvoidAlwaysGettingOneTypeOfAd == 1){
			Log.d("NATIVEAD","request content ad first priority");
			rotatePriorityWhenRequestAdToAvoidAlwaysGettingOneTypeOfAd ++;
			if (customAdId != null)
				requestCustomAd(builder);
			else
				requestContentAd(builder);
		} else if(rotatePriorityWhenRequestAdToAvoidAlwaysGettingOneTypeOfAd == 2){
			Log.d("NATIVEAD","request app install ad first priority");
			rotatePriorityWhenRequestAdToAvoidAlwaysGettingOneTypeOfAd ++;
			requestContentAd(builder);
		} else if(rotatePriorityWhenRequestAdToAvoidAlwaysGettingOneTypeOfAd >= 3){
			Log.d("NATIVEAD","request custom ad first priority");
			rotatePriorityWhenRequestAdToAvoidAlwaysGettingOneTypeOfAd = 1;
			requestAppInstallAd(builder);
		}

		// Add ad Listener

		AdLoader adLoader = builder.withAdListener(new AdListener() {

			@Override
			public void onAdFailedToLoad(int errorCode) {
				Log.d("NATIVEAD", "onAdFailedToLoad: " + errorCode);
			}
		}).build();

		// Request an ad
		adLoader.loadAd(new PublisherAdRequest.Builder().build());
	}

	// Request Content Ad
	private void requestContentAd(AdLoader.Builder builder) {
		// Runs when the loader delivers a content ad: replaces the stored one, resets the fail
		// count and notifies the listener if one is set.
		builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
			@Override
			public void onContentAdLoaded(NativeContentAd ad) {
				Log.d("NATIVEAD", "onContentAdLoaded");
				mNativeContentAd = ad;
				adFetchFailCount = 0;
				if(mNativeAdListener != null){
					mNativeAdListener.onNativeAdLoaded();
				}
			}
		});
	}

	// Request App Install Ad
	private void requestAppInstallAd(AdLoader.Builder builder) {

		// Same handling as content ads, applied to the app install slot.
		builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
					public void onAppInstallAdLoaded(
							NativeAppInstallAd ad) {
						Log.d("NATIVEAD", "onAppInstallAdLoaded");
						mNativeAppInstallAd = ad;
						adFetchFailCount = 0;
						if(mNativeAdListener != null){
							mNativeAdListener.onNativeAdLoaded();
						}
					}
				});
	}

	// Request Custom Ad
	private void requestCustomAd(AdLoader.Builder builder) {
		// Checked again so a direct call without a template id adds no format; the final null
		// registers no custom click listener.
		if (customAdId != null)
			builder.forCustomTemplateAd(customAdId,
					new NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener() {
						public void onCustomTemplateAdLoaded(
								com.google.android.gms.ads.formats.NativeCustomTemplateAd ad) {
							Log.d("NATIVEAD", "onCustomTemplateAdLoaded");
							mNativeCustomTemplateAd = ad;
							adFetchFailCount = 0;
							if(mNativeAdListener != null){
								mNativeAdListener.onNativeAdLoaded();
							}
						}
					}, null);
	}
}
