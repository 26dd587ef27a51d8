/*
 * Groups a feed row's extra display settings, including header, footer and a style from the cards
 * package rather than the feed StyleData; every field defaults to an empty value.
 */
package sg.com.selsadex.platformdata.models.feed

import sg.com.selsadex.platformdata.models.network.SectionFooterData
import sg.com.selsadex.platformdata.models.network.SectionTitleData

data class CardDataListExtra(
    var title: String = "",
    var cardNumber: String = "",
    var clickCategory: String = "",
    var cardHeader: SectionTitleData = SectionTitleData(),
    var cardFooter: SectionFooterData = SectionFooterData(),
    var style: sg.com.selsadex.platformdata.models.cards.StyleData = sg.com.selsadex.platformdata.models.cards.StyleData()
)
