/*
 * Maps a TodayWidgetResponse to a TodayWidgetItem, taking imageUrl from the response's enclosure
 * url.
 */
@file:JvmName("TodayWidgetItemKt")

package sg.com.selsadex.appbt.model

import sg.com.selsadex.network.model.TodayWidgetResponse

fun TodayWidgetResponse.toTodayWidgetItem(): TodayWidgetItem = TodayWidgetItem(
        title = this.title,
        link = this.link,
        imageUrl = this.enclosure.url
)
