/*
 * Gift-article FAQ page addresses, where the TC variant adds a lang=tc query parameter.
 */
package sg.com.selsadex.appbt.utils

object ZBUrls {

    const val GIFT_ARTICLE_FAQ_URL_TC = "https://www.news-portal.example/faq?lang=tc&platform=android&tab=gift"

    const val GIFT_ARTICLE_FAQ_URL_SC = "https://www.news-portal.example/faq?platform=android&tab=gift"
}
