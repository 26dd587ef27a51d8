/*
 * Holds one domain-to-vendor pair; fields absent from the JSON default to empty strings.
 */
package sg.com.selsadex.platform.android.retailconnect.linkconverter.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class MerchantDomainMapping(
    val domain: String = "",
    val vendor: String = "",
)
