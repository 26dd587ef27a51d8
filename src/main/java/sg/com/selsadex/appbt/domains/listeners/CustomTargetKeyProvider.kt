/*
 * Declares eight read-only string properties that an implementer supplies as custom target key
 * values.
 */
package sg.com.selsadex.appbt.domains.listeners

interface CustomTargetKeyProvider {
    val channels: String
    val tags: String
    val page: String
    val articleId: String
    val dfpCcId: String
    val contentUrl: String
    val subscriber: String
    val paywallHit: String
}
