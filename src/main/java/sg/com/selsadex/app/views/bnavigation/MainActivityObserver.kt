/*
 * Feeds observed values into the main activity, with the constructor's type code choosing how each
 * value is read and which activity member handles it. Because each branch casts the value with as,
 * an instance must only observe the stream matching its code, or onChanged throws
 * ClassCastException.
 */
package sg.com.selsadex.app.views.bnavigation

import android.widget.Toast
import androidx.lifecycle.Observer
import sg.com.selsadex.app.R
import sg.com.selsadex.app.data.interceptors.ConnectionState
import sg.com.selsadex.app.views.bnavigation.main.ExpandDeeplinkState

// type 0: network state, 1: account red dot visibility, otherwise: expanded deep link state
class MainActivityObserver(
    private val activity: MainActivity,
    private val type: Int,
) : Observer<Any> {

    override fun onChanged(it: Any) {
        with(activity) {
            when (type) {
                0 -> {
                    val networkState = it as ConnectionState
                    vm.onNetworkChanged(networkState)
                }
                1 -> {
                    val isUpdatingSubCategory = it as Boolean
                    mainView.updateAccountIconRedDotVisibility(isUpdatingSubCategory)
                }
                else -> {
                    // Every code other than 0 and 1 lands here, so deep-link state is the default
                    // reading.
                    val state = it as ExpandDeeplinkState
                    when (state) {
                        is ExpandDeeplinkState.ExpandedUrlLoaded -> {
                            // An expanded URL is opened through the lazily held deep-link utility,
                            // passing its source along.
                            deepLinkUtilsLazy.value.launchDeepLink(
                                this,
                                state.value,
                                state.from
                            )
                        }
                        is ExpandDeeplinkState.ExpandedUrlError -> {
                            Toast.makeText(
                                this,
                                R.string.error_content_cannot_display,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        is ExpandDeeplinkState.IgnoreUrlLoading -> {
                            // An ignored URL opens the login screen rather than any content.
                            activityLauncherLazy.value.launchLoginActivity(this)
                        }
                    }
                }
            }
        }
    }
}
