/*
 * Home list divider that adds nothing to DefaultLineDivider; left open for subclasses.
 */
package sg.com.selsadex.app.views.bnavigation.home

import android.content.Context
import sg.com.selsadex.appbt.views.bnavigation.home.DefaultLineDivider

open class HomeRecyclerViewLineDividerImpl(context: Context) : DefaultLineDivider(context)
