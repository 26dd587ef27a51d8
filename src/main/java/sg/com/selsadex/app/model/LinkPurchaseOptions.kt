/*
 * Holds serializable link-purchase settings; any field missing during decoding takes its zero or
 * false default.
 */
package sg.com.selsadex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class LinkPurchaseOptions(
    val simulateDelay: Int = 0,
    val alwaysFail: Boolean = false,
    val alwaysBypass: Boolean = false
)
