package sg.com.selsadex.platform.android.iaplinker

import sg.com.selsadex.platform.android.iaplinker.config.ScreenConfigParameters
import sg.com.selsadex.platform.android.iaplinker.core.PromptScreen

/** The host app's prompt screens, each built for the purchases and user of one link flow. */
data class PromptScreenParameters(
    val linkPromptScreen: (ScreenConfigParameters) -> PromptScreen,
    val loginPromptScreen: (ScreenConfigParameters) -> PromptScreen,
    val successPromptScreen: (ScreenConfigParameters) -> PromptScreen,
    val errorPromptScreen: (ScreenConfigParameters) -> PromptScreen,
    val networkErrorPromptScreen: (ScreenConfigParameters) -> PromptScreen,
)
