package sg.com.selsadex.app.views.bnavigation.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.koin.android.ext.android.inject
import sg.com.selsadex.app.utils.AppPermissionUtil
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.app.views.bnavigation.home.viewpagerhome.BaseViewPagerHomeFragment
import sg.com.selsadex.appbt.views.bnavigation.account.usecases.interfaces.SettingsNotificationUseCase
import sg.com.selsadex.appbt.views.bnavigation.onboarding.OnBoardingAnalyticManager
import sg.com.selsadex.bigbrother.core.data.ContentCategory
import sg.com.selsadex.bigbrother.core.data.From

/**
 * The home tab of the current version: the section pager, a request for the notification
 * permission, and the subscribe link of the section footers, which opens the product list and
 * reloads the sections after a purchase.
 */
class HomeFragment : BaseViewPagerHomeFragment() {

    val settingsNotificationUseCase = inject<SettingsNotificationUseCase>()
    val onBoardingAnalyticManager = inject<OnBoardingAnalyticManager>()
    private val activityLauncher: ActivityLauncher by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Without the notification permission, ask for it; allowing it turns notifications on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            !AppPermissionUtil.hasPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS)
        ) {
            requestNotificationUseCase.requestNotificationPermission {
                settingsNotificationUseCase.value.enableNotification(true)
                onBoardingAnalyticManager.value.sendPushNotificationOption(true)
            }
        }
        return view
    }

    /** The subscribe link sits in a section's listing, so the click is reported from there. */
    fun onSubscribeClicked() {
        iapAnalyticManager.sendSubscribeClickEvent(From.LISTING, ContentCategory.FREE)
        activity?.let { activityLauncher.launchInAppPurchaseProductList(it, PRODUCT_LIST_REQUEST) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A purchase made in the product list changes what the sections show.
        if (requestCode == PRODUCT_LIST_REQUEST && resultCode == Activity.RESULT_OK) {
            viewModel.load()
        }
    }

    private companion object {
        const val PRODUCT_LIST_REQUEST = 205
    }
}
