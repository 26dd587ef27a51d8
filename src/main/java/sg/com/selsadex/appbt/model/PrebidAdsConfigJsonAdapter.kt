/*
 * Converts between PrebidAdsConfig and a JSON object with keys adUnitId, placementId, sizes and
 * device. One String adapter serves the three string fields and a List<String> adapter serves
 * sizes. fromJson marks each property it reads by clearing one bit of mask0. When all four are
 * present it builds the object directly; otherwise it uses the reflective defaults constructor,
 * cached in constructorRef, so missing properties take their Kotlin defaults. toJson writes all
 * four keys in a fixed order.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "DEPRECATION",
    "UNCHECKED_CAST",
    "unused"
)
class PrebidAdsConfigJsonAdapter(moshi: Moshi) : JsonAdapter<PrebidAdsConfig>() {
    /**
     * The order here fixes the indices matched in fromJson: 0 adUnitId, 1 placementId, 2 sizes, 3
     * device.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("adUnitId", "placementId",
            "sizes", "device")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "adUnitId")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "sizes")

    @Volatile
    private var constructorRef: Constructor<PrebidAdsConfig>? = null

    /**
     * 37 is 21 characters for the prefix, 15 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("PrebidAdsConfig").append(')') }

    override fun fromJson(reader: JsonReader): PrebidAdsConfig {
        var adUnitId: String? = null
        var placementId: String? = null
        var sizes: List<String>? = null
        var device: String? = null
        // Bits 0 to 3 track the four properties, and a set bit means not yet read; reading all
        // four leaves 0xfffffff0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any field throws instead of falling back to a default; a
                    // duplicate key overwrites the value without changing the mask.
                    adUnitId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adUnitId",
                            "adUnitId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    placementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placementId",
                            "placementId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    sizes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sizes",
                            "sizes", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    device = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("device",
                        "device", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: JSON with only adUnitId and sizes clears bits 0 and 2, giving 0xfffffffa. That
        // differs from 0xfffffff0, so the reflective path runs and placementId and device, whose
        // bits remain set, take their defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PrebidAdsConfig(
                adUnitId = adUnitId!!,
                placementId = placementId!!,
                sizes = sizes!!,
                device = device!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PrebidAdsConfig> = this.constructorRef ?:
                    PrebidAdsConfig::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // Arguments are the four values, the mask, and null for the marker parameter; nulls
            // passed in slots whose mask bit is set are replaced by the declared defaults.
            return localConstructor.newInstance(
                adUnitId,
                placementId,
                sizes,
                device,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PrebidAdsConfig?) {
        // A null value is only accepted when this adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("adUnitId")
        stringAdapter.toJson(writer, value.adUnitId)
        writer.name("placementId")
        stringAdapter.toJson(writer, value.placementId)
        writer.name("sizes")
        listOfStringAdapter.toJson(writer, value.sizes)
        writer.name("device")
        stringAdapter.toJson(writer, value.device)
        writer.endObject()
    }
}
