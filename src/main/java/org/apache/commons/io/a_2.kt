package org.apache.commons.io

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.network.LottieNetworkCacheProvider
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Predicate
import java.io.File
import callbacks3.DispatchLambda
import org.apache.commons.lang3.Functions
import sg.com.selsadex.app.AppResources
import sg.com.selsadex.app.appreview.AppReviewManager
import sg.com.selsadex.app.data.db.repo.search.SearchRepoImpl
import sg.com.selsadex.app.utils.navigateSafe
import sg.com.selsadex.app.views.bnavigation.account.AccountFragment
import sg.com.selsadex.app.views.bnavigation.account.usecases.interfaces.SettingsVideoAutoplayUseCase
import sg.com.selsadex.app.views.bnavigation.home.HomeFragment
import sg.com.selsadex.app.views.bnavigation.play.PlaySectionViewPagerAdapter
import sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragment
import sg.com.selsadex.app.views.details.fragments.BrightcoveVideoState
import sg.com.selsadex.app.views.search.compose.components.SearchContentLambda
import sg.com.selsadex.app.views.shortvideo.ShortVideoPlayerActivity
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import timber.log.Timber

/**
 * Shared callback holder: [b] is the captured target and [a] selects the behaviour
 * for callbacks that are used in more than one place.
 */
class a_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : Functions.FailableSupplier<Any?, Throwable>,
    OnCompleteListener<Any?>,
    SingleOnSubscribe<Boolean?>,
    OnSuccessListener<Any?>,
    ActivityResultCallback<ActivityResult>,
    SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy,
    OnApplyWindowInsetsListener,
    Predicate<Any>,
    LottieNetworkCacheProvider {

    /**
     * The time is stored whether or not the task succeeded, because the task result is never
     * checked.
     */
    override fun onComplete(task: Task<Any?>) {
        Timber.d(">>> AppReviewManager: user finished the review flow")
        val currentTimeMillis = System.currentTimeMillis()
        // Reading the lazy value here creates the storage provider on the first completed review
        // if nothing created it earlier.
        val storage = (b as AppReviewManager).storageProviderLazy.value as StorageProvider
        storage.setLong("app_review_last_rated_time", currentTimeMillis)
    }

    override fun get(): Any? {
        return (b as Functions.FailableCallable<*, *>).call()
    }

    /**
     * Keeping this directory under the app cache means Android may delete its files when storage
     * runs low.
     */
    override fun getCacheDir(): File {
        return File((b as Context).cacheDir, "lottie_network_cache")
    }

    /**
     * a selects the target: 9 is AccountFragment, 11 is HomeFragment, and any other value is
     * ArticleDetailsFragment.
     */
    override fun onActivityResult(result: ActivityResult) {
        val target = b
        when (a) {
            9 -> {
                // -1 is Activity.RESULT_OK, so a cancelled result does nothing.
                if (result.resultCode == -1) {
                    (target as AccountFragment).findNavController()
                        .navigateSafe(AppResources.id.action_navigation_home)
                }
            }
            11 -> {
                if (result.resultCode == -1) {
                    (target as HomeFragment).viewModel.load()
                }
            }
            else -> {
                if (result.resultCode == -1) {
                    val data = result.data
                    // A missing intent or extra gives an empty id, which skips resuming.
                    val inputId = data?.getStringExtra("videoId") ?: ""
                    // With no data or no position extra, playback resumes from 0 ms.
                    var playbackTime = 0L
                    if (data != null) {
                        playbackTime = data.getLongExtra("videoPlaybackPosition", 0L)
                    }
                    if (inputId.length > 0) {
                        val fragment = target as ArticleDetailsFragment
                        val autoplayUseCase = fragment.settingsVideoAutoplayUseCaseLazy
                        // Playback resumes only when autoplay is enabled.
                        if ((autoplayUseCase.value as SettingsVideoAutoplayUseCase).isVideoAutoplayEnabled() &&
                            (autoplayUseCase.value as SettingsVideoAutoplayUseCase).isVideoAutoplayEnabled()
                        ) {
                            fragment.articleDetailsFragmentView.changeVideoState(BrightcoveVideoState.Play(playbackTime))
                        }
                    }
                }
            }
        }
    }

    /**
     * Insets are returned unconsumed, so child views still receive them.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        val layoutParams: ViewGroup.MarginLayoutParams = v.layoutParams as ConstraintLayout.LayoutParams
        val top = statusBarInsets.top
        // The margin is rebuilt from the base dimension each time, so repeated inset passes never
        // stack. A 16 px dimension plus a 24 px status bar gives 40 px.
        layoutParams.topMargin = (b as ShortVideoPlayerActivity).resources
            .getDimensionPixelSize(AppResources.dimen.short_video_close_button_margin_top) + top
        // Setting the params again is what requests a new layout with the changed margin.
        v.layoutParams = layoutParams
        return insets
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val adapter = (b as ViewPager2).adapter
        (adapter as PlaySectionViewPagerAdapter).displayTabItem(tab, position)
    }

    override fun onRefresh() {
        (b as Function0<*>).invoke()
    }

    override fun onSuccess(result: Any?) {
        (b as DispatchLambda).invoke(result)
    }

    /**
     * True is emitted only after clear returns, so subscribers run after the storage is emptied.
     */
    override fun subscribe(emitter: SingleEmitter<Boolean?>) {
        (b as SearchRepoImpl).searchStorage.clear("")
        emitter.onSuccess(true)
    }

    override fun test(t: Any): Boolean {
        // Both branches call the same lambda, so a changes nothing here.
        return when (a) {
            15 -> (b as SearchContentLambda).invoke(t) as Boolean
            else -> (b as SearchContentLambda).invoke(t) as Boolean
        }
    }
}
