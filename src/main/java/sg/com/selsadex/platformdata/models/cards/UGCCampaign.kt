/*
 * Mutable data holder for six campaign message strings, each defaulting to an empty string.
 */
package sg.com.selsadex.platformdata.models.cards

data class UGCCampaign(
    var mailId: String = "",
    var mailTitle: String = "",
    var mailBody: String = "",
    var label: String = "",
    var type: String = "",
    var clickableText: String = ""
)
