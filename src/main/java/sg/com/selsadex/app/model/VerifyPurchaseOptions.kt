/*
 * Holds serializable verify-purchase settings, matching the link-purchase fields plus a free-form
 * prompt type string.
 */
package sg.com.selsadex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class VerifyPurchaseOptions(
    val simulateDelay: Int = 0,
    val alwaysFail: Boolean = false,
    val alwaysBypass: Boolean = false,
    val bypassPromptType: String = ""
)
