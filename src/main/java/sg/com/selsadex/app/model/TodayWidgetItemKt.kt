/*
 * Maps a TodayWidgetResponse to TodayWidgetItem, taking the image URL from its enclosure.
 */
@file:JvmName("TodayWidgetItemKt")

package sg.com.selsadex.app.model

import sg.com.selsadex.network.model.TodayWidgetResponse

fun TodayWidgetResponse.toTodayWidgetItem() = TodayWidgetItem(title, link, enclosure.url)
