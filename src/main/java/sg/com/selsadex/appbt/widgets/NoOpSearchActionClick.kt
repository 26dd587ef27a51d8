/*
 * Empty click handler for the search bar's close action.
 */
package sg.com.selsadex.appbt.widgets

internal val noOpSearchActionClick: () -> Unit = {}
