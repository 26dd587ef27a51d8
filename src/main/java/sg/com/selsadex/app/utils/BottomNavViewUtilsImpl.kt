/*
 * Bottom navigation hooks whose item setup comes from remote config through an injected use case.
 * Selection keeps the interface's no-op default.
 */
package sg.com.selsadex.app.utils

import com.google.android.material.bottomnavigation.BottomNavigationView

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.appbt.utils.ZbBottomNavViewUseCase

class BottomNavViewUtilsImpl : BottomNavViewUtils, KoinComponent {
    /**
     * Resolved lazily from Koin on first use, which is the first customBtmNavViewItem call.
     */
    private val zbBottomNavViewUseCase: ZbBottomNavViewUseCase by inject()

    override fun customBtmNavViewItem(bottomNavView: BottomNavigationView) {
        zbBottomNavViewUseCase.updateCustomBtnNavItemFromRemoteConfig(bottomNavView)
    }
}
