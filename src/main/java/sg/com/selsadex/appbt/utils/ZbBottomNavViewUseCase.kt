/*
 * Applies the remote-config entry for the custom bottom navigation item to the given view.
 * Visibility and title are set immediately. The icon loads asynchronously through Glide and
 * replaces the item's icon only when the load succeeds.
 */
package sg.com.selsadex.appbt.utils

import android.graphics.drawable.Drawable

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomnavigation.BottomNavigationView

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import sg.com.selsadex.appbt.R
import sg.com.selsadex.appbt.domains.firebase.remoteconfig.RemoteConfigProvider

class ZbBottomNavViewUseCase : KoinComponent {
    private val remoteConfigLazy: RemoteConfigProvider by inject()
    fun updateCustomBtnNavItemFromRemoteConfig(bottomNavView: BottomNavigationView) {
        val remoteConfig = remoteConfigLazy.getNavigationItem("zb_navigation_custom")
        val customNavItem = bottomNavView.menu.findItem(R.id.navigation_custom)
        customNavItem.isVisible = remoteConfig.isVisible
        Glide.with(bottomNavView.context).load(remoteConfig.icon).into(object : CustomTarget<Drawable>() {

            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                customNavItem.icon = resource
            }

            // Nothing is released here, so the last loaded icon stays on the menu item after the
            // request is cleared.
            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
        customNavItem.title = remoteConfig.title
    }
}
