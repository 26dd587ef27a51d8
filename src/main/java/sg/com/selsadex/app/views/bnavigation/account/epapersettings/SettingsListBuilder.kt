/*
 * Fills a LazyListScope with one entry per SettingItem, passing the list and listener to per-row
 * lambda objects that give each row its content type and draw it. kind switches between the
 * e-paper and reading-settings row lambdas, while the count and keys are the same in both
 * branches.
 */
package sg.com.selsadex.app.views.bnavigation.account.epapersettings

import androidx.compose.foundation.lazy.LazyListScope
import sg.com.selsadex.appbt.model.SettingItem
import sg.com.selsadex.app.views.bnavigation.account.listeners.OnSettingsClickListener
import sg.com.selsadex.app.views.bnavigation.account.readingsettings.ReadingSettingsItemContentTypeLambda
import sg.com.selsadex.app.views.bnavigation.account.readingsettings.ReadingSettingsItemLambda

// kind 0 renders the e-paper settings rows, any other kind the reading settings rows.
class SettingsListBuilder(
        private val items: List<SettingItem>,
        private val listener: OnSettingsClickListener,
        private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        when (kind) {
            0 -> {
                // With key = null, each row is keyed by its position, so rows are told apart by
                // index; an empty list adds no rows.
                listScope.items(
                        items.size,
                        key = null,
                        contentType = EpaperSettingsItemContentTypeLambda(items),
                        itemContent = EpaperSettingsItemLambda(items, listener),
                )
            }
            else -> {
                // Reading settings get the same list and listener; only the content-type and item
                // lambdas differ.
                listScope.items(
                        items.size,
                        key = null,
                        contentType = ReadingSettingsItemContentTypeLambda(items),
                        itemContent = ReadingSettingsItemLambda(items, listener),
                )
            }
        }
    }
}
