/*
 * Names the two event kinds on article details: login and subscribe.
 */
package sg.com.selsadex.appbt.views.details

enum class ArticleDetailsEventType {
    LOGIN,
    SUBSCRIBE
}
