/*
 * Names section kinds, each paired with the lowercase string held in type.
 */
package sg.com.selsadex.platformdata.models.network

enum class SectionType(val type: String) {
    BREAKING("breaking"),
    PODCAST("podcast"),
    FULL_PATH("fullpath"),
    SECTION("section"),
    SPECIAL_SECTION("special_section"),
    URL("url"),
    EPAPER("epaper"),
    MENU("menu"),
    TAGNAME("tagname")
}
