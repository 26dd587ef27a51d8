/*
 * Simplified and traditional Chinese choices, each with a two-letter code value.
 */
package sg.com.selsadex.appbt.domains.enums

enum class ChineseLanguageOption(val value: String) {
    SIMPLIFIED_CHINESE("SC"),
    TRADITIONAL_CHINESE("TC")
}
