package sg.com.selsadex.platform.android.retailconnect.linkconverter.api

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The response holding the merchant domain mappings
 */
@Keep
@Serializable
internal data class MerchantDomainMappingResponse(
    val mappings: List<MerchantDomainMapping> = emptyList()
)
