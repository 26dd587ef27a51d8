/*
 * Customizes phone bottom navigation items through the injected ZbBottomNavViewUseCase, which
 * updates them from remote config, and ignores item selection.
 */
package sg.com.selsadex.appbt.utils

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BottomNavViewUtilsImpl: KoinComponent, BottomNavViewUtils{

    /**
     * Resolved lazily from Koin on first access, so it must be registered before
     * customBtmNavViewItem runs.
     */
    private val useCase by inject<ZbBottomNavViewUseCase>()

    override fun customBtmNavViewItem(bottomNavView: BottomNavigationView) {
        useCase.updateCustomBtnNavItemFromRemoteConfig(bottomNavView)
    }

    override fun customBtmNavViewItemSelected(view: BottomNavigationView, menuItem: Int) {
        // Do Nothing
    }


}
