package sg.com.selsadex.android.card.compose

import sg.com.selsadex.platformdata.models.cards.CardData

/** The card's date: its published date, or its update date when that is missing (empty or "Jan 01, 1970"). */
fun getDate(data: CardData): String =
    if (data.publishedDate.isEmpty() || data.publishedDate == "Jan 01, 1970") data.updateDate else data.publishedDate
