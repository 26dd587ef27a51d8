@file:JvmName("BookmarkDecoratorKt")

package sg.com.selsadex.appbt.views.bnavigation.sections.rxobservers.decorators

import sg.com.selsadex.appbt.domains.enums.SectionItemType
import sg.com.selsadex.appbt.model.SectionItem

/**
 * Checks if the bookmark option is present in the current [List].
 */
fun List<SectionItem>.containsBookmark(): Boolean
{
    // Matches on item type only, so any BOOKMARKS entry counts, wherever it sits.
    return any { it.itemType == SectionItemType.BOOKMARKS }
}
