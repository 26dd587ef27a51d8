package sg.com.selsadex.platformdata.models.cards

/**
 * models the type that campaign can have.
 */
enum class CampaignType(val value: String) {
    /**
     * Each constant carries its lowercase string form in value.
     */
    BUTTON("button"),
    TEXT("text")
}
