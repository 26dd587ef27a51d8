/*
 * Process-wide holder for the linker and the four prompt screens, which are shared with the prompt
 * outside the Intent; every field starts null and reset clears them all.
 */
package sg.com.selsadex.platform.android.iaplinker.ui.activity

import sg.com.selsadex.platform.android.iaplinker.IAPLinker
import sg.com.selsadex.platform.android.iaplinker.core.PromptScreen

/**
 * Holds the [IAPLinker] and the [PromptScreen]s used by [LinkPromptActivity].
 */
internal object ScreenHolder {

    var iapLinker: IAPLinker? = null

    var mainScreen: PromptScreen? = null

    var successScreen: PromptScreen? = null

    var errorScreen: PromptScreen? = null

    var networkErrorScreen: PromptScreen? = null

    fun hasContent(): Boolean {
        // True when at least one screen is set; an iapLinker on its own does not count.
        return mainScreen != null || successScreen != null ||
                errorScreen != null || networkErrorScreen != null
    }

    /**
     * Called when the prompt returns, so the next launch starts from empty state.
     */
    fun reset() {
        iapLinker = null
        mainScreen = null
        successScreen = null
        errorScreen = null
        networkErrorScreen = null
    }
}
