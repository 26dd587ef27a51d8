/*
 * Moshi adapter pair for Bundle: reading any JSON string gives an empty Bundle, and writing turns
 * each key into a string-valued entry.
 */
package sg.com.selsadex.network.model.adapters

import android.os.Bundle
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class CableCarBundleAdapter {
    @FromJson
    fun fromJson(json: String): Bundle = Bundle()

    @ToJson
    fun toJson(bundle: Bundle): Map<String, String> = bundle.keySet().associateWith { bundle[it].toString() }
}
