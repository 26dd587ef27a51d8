/*
 * Distinguishes two limit-reached cases, Normal and Article.
 */
package sg.com.selsadex.appbt.views.keywords

enum class LimitReachedType {
    Normal,
    Article
}
