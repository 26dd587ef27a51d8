/*
 * Drives the campaign view model through a real repository and a shared-preferences store on the
 * Robolectric application, with a fake rewards API that records each page name it is asked for.
 * RxJava's io scheduler is swapped for the trampoline so fetches run on the calling thread. The
 * main looper is idled after each load so the resulting view state can be read. Both tests check
 * that once a page's banner is clicked, the next load for that page gives HideView and the API's
 * page list still holds a single entry.
 */
package com.selsadex.rewardsmodule

import android.os.Looper
import com.selsadex.rewardsmodule.data.CampaignSharedPreferences
import com.selsadex.rewardsmodule.model.CampaignPage
import com.selsadex.rewardsmodule.repository.CampaignRepositoryImpl
import com.selsadex.rewardsmodule.usecase.CampaignBannerUseCaseImpl
import com.selsadex.rewardsmodule.usecase.CampaignUseCaseImpl
import com.selsadex.rewardsmodule.view.CampaignViewModel
import com.selsadex.rewardsmodule.view.CampaignViewState
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.com.selsadex.network.model.rewards.CampaignResponse
import sg.com.selsadex.network.model.rewards.CampaignType
import sg.com.selsadex.network.model.rewards.TrackUserReadingArticleRequest
import sg.com.selsadex.network.rewards.RewardsApiInterface

@RunWith(RobolectricTestRunner::class)
class CampaignViewModelTest {
    /**
     * The campaign every fake fetch returns; the test expects its last argument to come back from
     * getAnalyticsCategoryName after a load.
     */
    private val campaign = CampaignResponse(
        "reading streak", "https://rewards.example/banner", 120, 3, CampaignType.Gamification,
        "https://rewards.example/journey", "zb", "Reading Streak"
    )
    /**
     * Page names in request order; a second load that reached the API would append a second entry,
     * so a one-item list shows the later load was answered without it.
     */
    private val pages = mutableListOf<String>()
    private val api = object : RewardsApiInterface {
        // fromCallable runs only on subscription, so a load that never subscribes leaves pages
        // unchanged.
        override fun getCampaign(page: String): Single<CampaignResponse> = Single.fromCallable {
            pages += page
            campaign
        }

        // Throws if called, so any load that tracked reading would fail the test.
        override fun trackUserReadingArticle(trackUserReadingArticleRequest: TrackUserReadingArticleRequest) =
            throw UnsupportedOperationException()
    }

    @Before
    fun runRxOnTheCallingThread() {
        // Work the view model puts on the io scheduler then runs synchronously, and anything
        // posted to the main looper still waits for idle().
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun reset() = RxJavaPlugins.reset()

    @Test
    fun loadsTheCampaignUntilItsBannerIsClickedAwayForTheDay() {
        val preferences = CampaignSharedPreferences(RuntimeEnvironment.getApplication())
        // One repository backs both use cases, so the hide flag set through the banner use case is
        // seen by the next load.
        val repository = CampaignRepositoryImpl(api, preferences)
        val campaignUseCase = CampaignUseCaseImpl(repository)
        val viewModel = CampaignViewModel(campaignUseCase, CampaignBannerUseCaseImpl(repository))

        viewModel.loadCampaign(CampaignPage.Article)
        // Runs what the load posted to the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CampaignViewState.WebViewLoading(campaign), viewModel.viewState.value)
        assertEquals(listOf("article"), pages)
        assertEquals("Reading Streak", campaignUseCase.getAnalyticsCategoryName())

        // Marks the article page's banner as clicked; the following load then yields HideView and
        // pages still holds one entry.
        viewModel.checkHidingBannerByWebViewClicked(CampaignPage.Article)
        viewModel.loadCampaign(CampaignPage.Article)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(CampaignViewState.HideView, viewModel.viewState.value)
        assertEquals(listOf("article"), pages)

        // After clearData the category name reads empty.
        campaignUseCase.clearData()
        assertEquals("", campaignUseCase.getAnalyticsCategoryName())
    }

    @Test
    fun aClickOnTheLoadedGamificationPageHidesItsBanner() {
        val repository = CampaignRepositoryImpl(api, CampaignSharedPreferences(RuntimeEnvironment.getApplication()))
        val viewModel = CampaignViewModel(CampaignUseCaseImpl(repository), CampaignBannerUseCaseImpl(repository))

        viewModel.loadCampaign(CampaignPage.Article)
        shadowOf(Looper.getMainLooper()).idle()
        // Unlike the first test, the web view reports a successful load before the click, and the
        // click still hides the banner for later loads.
        viewModel.webViewLoadingSuccess()
        viewModel.checkHidingBannerByWebViewClicked(CampaignPage.Article)
        viewModel.loadCampaign(CampaignPage.Article)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(CampaignViewState.HideView, viewModel.viewState.value)
        assertEquals(listOf("article"), pages)
    }
}
