/*
 * Renders one section row by handing the item and the click listener straight to
 * DefaultSectionsItem, unchanged.
 */
package sg.com.selsadex.app.views.bnavigation.sections.components

import androidx.compose.runtime.Composable
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.app.views.bnavigation.sections.listener.OnSectionListingClickListener

@Composable
fun SectionsItem(
    data: SectionItem,
    sectionsListingClickListener: OnSectionListingClickListener,
) {
    DefaultSectionsItem(data, sectionsListingClickListener)
}
