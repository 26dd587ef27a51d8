/*
 * Tablet bottom divider for the section feed, reusing the home tablet divider without changes.
 */
package sg.com.selsadex.appbt.views.bnavigation.sectionfeed

import android.content.Context
import sg.com.selsadex.appbt.views.bnavigation.home.HomeRecyclerViewTabletBottomLineDivider

class SectionFeedRecyclerViewTabletBottomLineDivider(context: Context) :
    HomeRecyclerViewTabletBottomLineDivider(context)
