/*
 * Home feed line divider that reuses DefaultLineDivider unchanged and stays open for subclassing.
 */
package sg.com.selsadex.appbt.views.bnavigation.home

import android.content.Context

open class HomeRecyclerViewLineDividerImpl(context: Context) : DefaultLineDivider(context) {
}
