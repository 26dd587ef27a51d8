/*
 * Supplies fixed custom-targeting key names for channels, content URL, dfp_cc_id, page, paywall
 * hit and subscriber, leaving the article id and tags keys to subclasses.
 */
package sg.com.selsadex.appbt.domains.customtargeting

import sg.com.selsadex.appbt.domains.listeners.CustomTargetKeyProvider

abstract class BaseCustomTargetKeys : CustomTargetKeyProvider {
    override val channels: String = "gs_channels"
    override val contentUrl: String = "contentUrl"
    override val dfpCcId: String = "dfp_cc_id"
    override val page: String = "page"
    override val paywallHit: String = "paywall_hit"
    override val subscriber: String = "subscriber"
}
