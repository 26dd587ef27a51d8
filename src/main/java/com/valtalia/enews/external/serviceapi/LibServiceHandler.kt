package com.valtalia.enews.external.serviceapi

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * A base class for LibServices.
 */
abstract class LibServiceHandler {

	/**
	 * Implement this function to prepare the service.
	 */
	abstract fun setupService(pContext: Context?)

	/**
	 * For custom events from CCISDK this function is called.
	 */
	open fun onCustomEventFromCCISdk(pEventType: String?, pMessage: String?, ex: Exception?) {}

	/**
	 * Called to track a screen view.
	 * @param pScreenName name of the screen.
	 */
	open fun trackPageView(pScreenName: String?) {}

	/**
	 * This function will be called after activity was initiated.
	 */
	open fun onNewIntent(pContext: Activity?, intent: Intent?) {}

	/**
	 * This function will be called after mainActivity was initiated.
	 */
	open fun onMainActivityNewIntent(pContext: Activity?, intent: Intent?) {}

	/**
	 * This function will be called after activity has started.
	 */
	open fun activityStart(pContext: Activity?) {}

	/**
	 * This function will be called before MainActivity will be stopped.
	 */
	open fun mainActivityStop(pContext: Activity?) {}

	/**
	 * This function will be called before Activity will be stopped.
	 */
	open fun activityStop(pContext: Activity?) {}

	/**
	 * This function will be called when MainActivity is destroying.
	 */
	open fun mainActivityDestroy(pContext: Activity?) {}

	/**
	 * This function will be called when Activity is destroying.
	 */
	open fun activityDestroy(pContext: Activity?) {}

	/**
	 * This function will be called after MainActivity was initiated.
	 */
	open fun mainActivityStart(pContext: Activity?) {}
}
