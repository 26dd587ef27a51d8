/*
 * A closed set of exactly two singleton variants, Free and Premium.
 */
package sg.com.selsadex.composescreen.card.model

sealed class ArticleType {
    object Free : ArticleType()
    object Premium : ArticleType()
}
