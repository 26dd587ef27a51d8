/*
 * Mutable data holder for a campaign entry: strings, an image list and a section, all with
 * defaults.
 */
package sg.com.selsadex.platformdata.models.cards

data class UGCCampaignData(
    var id: String = "",
    var title: String = "",
    var time: String = "",
    var images: List<ImageData> = emptyList(),
    var section: SectionMenuData = SectionMenuData()
)
