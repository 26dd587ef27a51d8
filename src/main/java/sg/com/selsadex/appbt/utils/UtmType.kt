/*
 * Labels for subscribe buttons and links, each with the string held in its value; each value is
 * unique, so a string matches only one constant.
 */
package sg.com.selsadex.appbt.utils

enum class UtmType(val value: String) {
    MENU("subscribebutton-menu"),
    PAYWALL("subscribebutton-pay"),
    EPAPER("subscribebutton-epaperwall"),
    FREE_ARTICLE_TOP("subscribebutton-free-articletop"),
    FREE_SUBS("subscribebutton-forsubs"),
    FREE_END_OF_ARTICLE("subscribelink-free-endofarticle"),
    PAY_END_OF_ARTICLE("subscribelink-pay-endofarticle"),
    ONBOARD("subscribelink-onboarding"),
    MYSPH_LOGIN("subscribelink-mysphlogin-bottom"),
    ZB_LOGIN("subscribebutton-loginpage")
}
