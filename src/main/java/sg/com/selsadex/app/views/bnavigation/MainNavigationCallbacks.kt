/*
 * Serves the main activity both as an activity-result callback and as a bottom-navigation reselect
 * listener, with the constructor's type code picking which result it handles. Reselecting the home
 * tab asks the shared view model to refresh the section feed.
 */
package sg.com.selsadex.app.views.bnavigation

import android.app.Activity
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import appupdate.AppUpdateInfoHandler
import com.google.android.material.bottomnavigation.BottomNavigationView
import sg.com.selsadex.app.R

// type 0: app update request result, otherwise: account screen result
class MainNavigationCallbacks(
    private val activity: MainActivity,
    private val type: Int,
) : ActivityResultCallback<ActivityResult>, BottomNavigationView.OnNavigationItemReselectedListener {

    override fun onActivityResult(result: ActivityResult) {
        with(activity) {
            when (type) {
                0 -> {
                    // Only a non-OK update result is acted on, and only when forced updates are
                    // enabled.
                    if (result.resultCode != Activity.RESULT_OK) {
                        val isForceAppUpdateEnabled =
                            remoteConfigProviderLazy.value.isForceAppUpdateEnabled
                        if (isForceAppUpdateEnabled) {
                            // Stored before update info is requested so the listener's INSTALLED
                            // branch can later find and unregister it.
                            appUpdateStateListener = AppUpdateInstallListener(this)
                            getAppUpdateManager().appUpdateInfo.addOnSuccessListener(
                                AppUpdateInfoHandler(this, 22)::invoke
                            )
                        }
                    }
                }
                else -> {
                    // On an OK account result, pending tooltip layout listeners are detached
                    // before navigating, so none stays attached to the account item's view tree.
                    if (result.resultCode == Activity.RESULT_OK) {
                        val navigationAccountBottomNavigationItemMenuView =
                            mainView.getBottomNavigationItemViewById(R.id.navigation_account)
                        tooltipListeners.forEach {
                            navigationAccountBottomNavigationItemMenuView?.viewTreeObserver?.removeOnGlobalLayoutListener(
                                it
                            )
                        }
                        // The list is emptied even when the item view or its observer was null and
                        // nothing could be removed.
                        tooltipListeners.clear()
                        mainView.navigateTo(R.id.navigation_account)
                    }
                }
            }
        }
    }

    override fun onNavigationItemReselected(item: MenuItem) {
        with(activity) {
            when (item.itemId) {
                R.id.navigation_home -> {
                    sharedViewModelLazy.value.requestSectionFeedRefresh("bottom_tab_homepage")
                }
            }
        }
    }
}
