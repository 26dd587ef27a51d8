/*
 * Runs the state flow of a campaign view. loadCampaign either posts HideView when the banner use
 * case rules the banner out, or fetches the campaign on an IO thread, which gives Loading, then
 * WebViewLoading or Error. The web view client then reports the page result through
 * webViewLoadingSuccess, giving ShowView, or through webViewLoadingError, giving Error.
 * Subscriptions are collected and disposed when the ViewModel is cleared.
 */
package com.selsadex.rewardsmodule.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.selsadex.rewardsmodule.model.CampaignPage
import com.selsadex.rewardsmodule.usecase.CampaignBannerUseCase
import com.selsadex.rewardsmodule.usecase.CampaignUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import sg.com.selsadex.network.model.rewards.CampaignType

class CampaignViewModel(
    private val campaignUseCase: CampaignUseCase,
    private val campaignBannerUseCase: CampaignBannerUseCase
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val mutableViewState = MutableLiveData<CampaignViewState>()
    /**
     * Needed because ShowView carries no response; it is set only when a page finishes while in
     * WebViewLoading, and it is not reset by later loads.
     */
    private var loadedCampaignType: CampaignType? = null
    val viewState: LiveData<CampaignViewState>
        get() = mutableViewState

    /**
     * Hides the Article banner after a click, only for a Gamification campaign in the
     * WebViewLoading or ShowView state; other pages do nothing.
     */
    fun checkHidingBannerByWebViewClicked(campaignPage: CampaignPage) {
        val state = viewState.value
        if ((state is CampaignViewState.WebViewLoading && state.campaignResponse.campaignType == CampaignType.Gamification) ||
            (state == CampaignViewState.ShowView && loadedCampaignType == CampaignType.Gamification)) {
            when (campaignPage) {
                CampaignPage.Article -> {
                    campaignBannerUseCase.hideBannerByClicked(campaignPage)
                }
                else -> Unit
            }
        }
    }

    fun loadCampaign(campaignPage: CampaignPage) {
        // When the banner should stay hidden, no request is made and the view is simply told to
        // hide.
        if (campaignBannerUseCase.isShowBannerByCheckingClicked(campaignPage)) {
            val disposable = campaignUseCase.getCampaign(campaignPage)
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // postValue is used because the chain runs off the main thread; several values
                    // posted before the main thread runs collapse to the last one.
                    mutableViewState.postValue(CampaignViewState.Loading)
                }
                .subscribe(
                    { response ->
                        mutableViewState.postValue(
                            CampaignViewState.WebViewLoading(
                                response
                            )
                        )
                    },
                    { error ->
                        mutableViewState.postValue(CampaignViewState.Error(error))
                    }
                )
            disposables.add(disposable)
        } else {
            mutableViewState.postValue(CampaignViewState.HideView)
        }
    }

    override fun onCleared() = super.onCleared().also { disposables.dispose() }

    fun webViewLoadingError(throwable: Throwable) {
        // Uses setValue directly, so callers must be on the main thread, as WebViewClient
        // callbacks are.
        mutableViewState.value = CampaignViewState.Error(throwable)
    }

    fun webViewLoadingSuccess() {
        val state = mutableViewState.value
        // The state is read before ShowView overwrites it; if the page finishes in any other
        // state, the earlier campaign type is kept.
        if (state is CampaignViewState.WebViewLoading) loadedCampaignType = state.campaignResponse.campaignType
        mutableViewState.value = CampaignViewState.ShowView
    }
}
