/*
 * Tablet bottom-navigation customisation, where customBtmNavViewItem passes the view straight to
 * an injected use case that updates its custom item.
 */
package sg.com.selsadex.app.utils

import com.google.android.material.bottomnavigation.BottomNavigationView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.ZbBottomNavViewUseCase

class BottomNavViewUtilsTabletImpl : BottomNavViewTabletUtils, KoinComponent {

    /**
     * Koin injects this lazily, on first use.
     */
    private val bottomNavViewUseCase: ZbBottomNavViewUseCase by inject()

    override fun customBtmNavViewItem(bottomNavView: BottomNavigationView) {
        bottomNavViewUseCase.updateCustomBtnNavItemFromRemoteConfig(bottomNavView)
    }

}
