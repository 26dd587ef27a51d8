/*
 * Empty composable filling the search app bar's content slot; it draws nothing.
 */
package sg.com.selsadex.appbt.widgets

import androidx.compose.runtime.Composable

internal val searchToolbarContent: @Composable () -> Unit = {}
