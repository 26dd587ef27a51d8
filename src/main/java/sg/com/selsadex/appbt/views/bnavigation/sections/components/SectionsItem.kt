/*
 * Renders every section item through DefaultSectionsItem, passing the data and click listener
 * unchanged whatever the item's type.
 */
package sg.com.selsadex.appbt.views.bnavigation.sections.components

import androidx.compose.runtime.Composable
import sg.com.selsadex.appbt.model.SectionItem
import sg.com.selsadex.appbt.views.bnavigation.sections.listener.OnSectionListingClickListener

@Composable
fun SectionsItem(
    data: SectionItem,
    sectionsListingClickListener: OnSectionListingClickListener,
) {
    DefaultSectionsItem(
        data,
        sectionsListingClickListener
    )
}
