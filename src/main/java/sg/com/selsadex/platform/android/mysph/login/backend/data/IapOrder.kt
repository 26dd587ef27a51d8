/*
 * Describes an in-app purchase order that can be parcelled and serialized; by default the provider
 * is "Google" and correlationId is an empty list.
 */
package sg.com.selsadex.platform.android.mysph.login.backend.data

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Keep
@Serializable
data class IapOrder(
    val provider: String = "Google",
    val correlationId: List<String> = emptyList(),
) : Parcelable
