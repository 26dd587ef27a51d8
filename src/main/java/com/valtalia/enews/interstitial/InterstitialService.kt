/*
 * Declares how an implementation supplies an interstitial view, reacts to page navigation with
 * orientation and page details, and reads or replaces its placement string.
 */
package com.valtalia.enews.interstitial

import android.view.View

import com.valtalia.enews.model.Page

interface InterstitialService {
    fun provideInterstitialView(): View?
    fun onPageNavigated(
        isInterstitialPage: Boolean,
        pageNumberList: List<String>?,
        isPortrait: Boolean,
        index: Int,
        currentPage: Page
    )

    fun getInterstitialString(): String

    fun setValidInterstitialString(interstitialPlacementString: String)
}
