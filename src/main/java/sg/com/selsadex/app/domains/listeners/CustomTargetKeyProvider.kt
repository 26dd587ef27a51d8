/*
 * Declares eight read-only string properties that each implementer must supply.
 */
package sg.com.selsadex.app.domains.listeners

interface CustomTargetKeyProvider {
    val channels: String
    val articleId: String
    val paywallHit: String
    val tags: String
    val subscriber: String
    val contentUrl: String
    val dfpCcId: String
    val page: String
}
