/*
 * Converts between PrebidAdsConfigData and a JSON object whose single key "prebidAds" holds a list
 * of PrebidAdsConfig, with each element handled by a list adapter obtained from moshi. fromJson
 * records whether the key was read in a bitmask. If it was, it calls the plain constructor; if
 * not, it calls the Kotlin defaults constructor, which is looked up reflectively once and cached
 * in constructorRef. toJson always writes the key, even for an empty list.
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
class PrebidAdsConfigDataJsonAdapter(moshi: Moshi) : JsonAdapter<PrebidAdsConfigData>() {
    /**
     * selectName returns 0 for "prebidAds" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prebidAds")

    private val listOfPrebidAdsConfigAdapter: JsonAdapter<List<PrebidAdsConfig>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PrebidAdsConfig::class.java),
            emptySet(), "prebidAdsConfigs")

    @Volatile
    private var constructorRef: Constructor<PrebidAdsConfigData>? = null

    /**
     * Capacity 41 is exactly the length of the result: 21 characters for the prefix, 19 for the
     * class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("PrebidAdsConfigData").append(')') }

    override fun fromJson(reader: JsonReader): PrebidAdsConfigData {
        var prebidAdsConfigs: List<PrebidAdsConfig>? = null
        // Starts with every bit set; bit 0 is cleared once prebidAds is read, so a final value of
        // 0xfffffffe means the property was present.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected rather than replaced by the default; a
                    // repeated key simply overwrites the earlier list.
                    prebidAdsConfigs = listOfPrebidAdsConfigAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("prebidAdsConfigs", "prebidAds", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key was absent, bit 0 stays set and the defaults constructor supplies
        // prebidAdsConfigs from its declared default.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PrebidAdsConfigData(
                prebidAdsConfigs = prebidAdsConfigs!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PrebidAdsConfigData> = this.constructorRef ?:
                    PrebidAdsConfigData::class.java.getDeclaredConstructor(List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            return localConstructor.newInstance(
                prebidAdsConfigs,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PrebidAdsConfigData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prebidAds")
        listOfPrebidAdsConfigAdapter.toJson(writer, value.prebidAdsConfigs)
        writer.endObject()
    }
}
