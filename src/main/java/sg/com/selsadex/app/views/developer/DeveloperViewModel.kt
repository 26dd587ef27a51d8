/*
 * Builds the developer screen's row list and exposes it as a state flow that starts empty until
 * loadDeveloperItems runs. Each row pairs a DeveloperItemType with its title and a tap action.
 * Most of those actions are DeveloperItemAction instances, and they read the launcher, storage
 * provider and remote config injected here, which is why those fields are public. The epaper row
 * calls deleteAllEpapers, which removes downloaded issues through PaperBoy.
 */
package sg.com.selsadex.app.views.developer

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import sg.com.selsadex.app.domains.firebase.remoteconfig.RemoteConfigProvider
import sg.com.selsadex.app.utils.showToast
import sg.com.selsadex.app.views.bnavigation.ActivityLauncher
import sg.com.selsadex.persistentstorage.commonsharepref.model.StorageProvider
import sg.com.selsadex.platform.android.epaper.PaperBoy

class DeveloperViewModel : ViewModel(), KoinComponent {
    /**
     * Only this class writes the list, and collectors see it read-only through developerItems.
     */
    private val itemsFlow = MutableStateFlow<List<DeveloperItem>>(emptyList())
    val developerItems: StateFlow<List<DeveloperItem>> = itemsFlow.asStateFlow()
    /**
     * Koin resolves this lazily on first access, so a missing binding fails at that point rather
     * than when the view model is constructed.
     */
    val activityLauncher: ActivityLauncher by inject()
    val remoteConfigProvider: RemoteConfigProvider by inject()
    val storageProvider: StorageProvider by inject()
    private val paperBoy: PaperBoy by inject()

    /**
     * Each row's action captures this context for toasts and launches, so the context must stay
     * valid for as long as the rows are shown.
     */
    fun loadDeveloperItems(context: Context) {
        viewModelScope.launch {
            val items = listOf(
                DeveloperItem(
                    DeveloperItemType.RESET_SPLASH_ADS_TIMER,
                    DeveloperItemType.RESET_SPLASH_ADS_TIMER.title,
                    { context.showToast("This will be trigger when you do cold start", false) }),
                DeveloperItem(
                    DeveloperItemType.ZBBROWSER_JS_INTERFACE,
                    DeveloperItemType.ZBBROWSER_JS_INTERFACE.title,
                    DeveloperItemAction(this@DeveloperViewModel, context, 3)
                ),
                DeveloperItem(
                    DeveloperItemType.GAMIFICATION_PAGE,
                    DeveloperItemType.GAMIFICATION_PAGE.title,
                    DeveloperItemAction(this@DeveloperViewModel, context, 5)
                ),
                DeveloperItem(
                    DeveloperItemType.FRESH_INSTALL_RETURN_FALSE,
                    DeveloperItemType.FRESH_INSTALL_RETURN_FALSE.title,
                    // The switch row reports through the screen's onToggleChanged, not this action.
                    {}
                ),
                DeveloperItem(
                    DeveloperItemType.RESET_GAMIFICATION_TOOLTIP_ME_ICON,
                    DeveloperItemType.RESET_GAMIFICATION_TOOLTIP_ME_ICON.title,
                    DeveloperItemAction(this@DeveloperViewModel, context, 1)
                ),
                DeveloperItem(
                    DeveloperItemType.RESET_GAMIFICATION_TOOLTIP_REDEEM_BUTTON,
                    DeveloperItemType.RESET_GAMIFICATION_TOOLTIP_REDEEM_BUTTON.title,
                    DeveloperItemAction(this@DeveloperViewModel, context, 4)
                ),
                DeveloperItem(
                    DeveloperItemType.TEST_SHORT_VIDEO_PLAYER,
                    DeveloperItemType.TEST_SHORT_VIDEO_PLAYER.title,
                    DeveloperItemAction(this@DeveloperViewModel, context, 0)
                ),
                DeveloperItem(
                    DeveloperItemType.RESET_SHORT_VIDEO_TUTORIAL,
                    DeveloperItemType.RESET_SHORT_VIDEO_TUTORIAL.title,
                    DeveloperItemAction(this@DeveloperViewModel, context, 2)
                ),
                DeveloperItem(
                    DeveloperItemType.DELETE_ALL_EPAPERS,
                    DeveloperItemType.DELETE_ALL_EPAPERS.title,
                    { viewModelScope.launch { deleteAllEpapers() } }
                )
            )
            // The whole list is replaced at once, so collectors receive all nine rows in this
            // order in a single emission.
            itemsFlow.value = items
        }
    }

    /**
     * Delete all downloaded epaper issues
     */
    internal suspend fun deleteAllEpapers() {
        val listAllEpaper = paperBoy.getDownloadedIssues()
        // Null entries and null issue ids are skipped. Each remaining id is deleted in turn, in
        // list order, and the mapped results are not used.
        listAllEpaper.map {
            it?.issueId?.let { id ->
                paperBoy.deleteIssue(id)
            }
        }
    }

}
