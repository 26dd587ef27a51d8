/*
 * Concrete key set adding the zb-prefixed article id and tags keys.
 */
package sg.com.selsadex.appbt.domains.customtargeting

class CustomTargetKeys : BaseCustomTargetKeys() {
    override val articleId: String = "zbarticleid"
    override val tags: String = "zbtags"
}
