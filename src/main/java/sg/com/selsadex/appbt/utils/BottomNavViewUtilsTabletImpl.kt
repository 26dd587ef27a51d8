/*
 * Customizes tablet bottom navigation items through the injected ZbBottomNavViewUseCase, which
 * updates them from remote config, and leaves selection handling to the BottomNavViewTabletUtils
 * default.
 */
package sg.com.selsadex.appbt.utils

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BottomNavViewUtilsTabletImpl : KoinComponent, BottomNavViewTabletUtils{

    /**
     * Resolved lazily from Koin on first access, like the phone implementation.
     */
    private val useCase by inject<ZbBottomNavViewUseCase>()

    override fun customBtmNavViewItem(bottomNavView: BottomNavigationView) {
        useCase.updateCustomBtnNavItemFromRemoteConfig(bottomNavView)
    }

    override fun customBtmNavViewItemSelected(view: BottomNavigationView, menuItem: Int) {
        super.customBtmNavViewItemSelected(view, menuItem)
    }
}
