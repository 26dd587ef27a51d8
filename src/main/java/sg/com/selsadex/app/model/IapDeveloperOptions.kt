/*
 * Serializable options holder, off by default, where every field has a default so an empty object
 * decodes.
 */
package sg.com.selsadex.app.model

import kotlinx.serialization.Serializable

@Serializable
data class IapDeveloperOptions(
    val enabled: Boolean = false,
    val verifyPurchaseOptions: VerifyPurchaseOptions = VerifyPurchaseOptions(),
    val linkPurchaseOptions: LinkPurchaseOptions = LinkPurchaseOptions(),
)
