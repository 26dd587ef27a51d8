/*
 * Empty back-click handler passed to the search app bar.
 */
package sg.com.selsadex.appbt.widgets

internal val noOpSearchNavigationClick: () -> Unit = {}
