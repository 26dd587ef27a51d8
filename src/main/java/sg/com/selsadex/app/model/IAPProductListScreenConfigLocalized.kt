package sg.com.selsadex.app.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonClass

/** Screen config in Simplified (`sc`) and Traditional (`tc`) Chinese. */
@StabilityInferred(parameters = 0)
@JsonClass(generateAdapter = true)
internal data class IAPProductListScreenConfigLocalized(
    val sc: IAPProductListScreenConfig = IAPProductListScreenConfig.fallback(),
    val tc: IAPProductListScreenConfig = IAPProductListScreenConfig.fallbackTraditional(),
)
