/*
 * Converts between JSON objects and PrebidAdsConfig, using the property names themselves as keys.
 * fromJson clears one mask bit for each key it reads, ignores unknown keys and throws on an
 * explicit null. When all four bits are cleared the four-argument constructor runs; otherwise a
 * cached reflective constructor receives the mask and applies the class default for each missing
 * key. toJson writes all four keys on every call.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * JSON Adapter for PrebidAdsConfig objects.
 */
class PrebidAdsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrebidAdsConfig>() {

    override fun toString() = "GeneratedJsonAdapter(PrebidAdsConfig)"

    /**
     * Reader options for JSON fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("adUnitId", "placementId", "sizes", "device")

    /**
     * Adapter for String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "adUnitId"
    )

    /**
     * Adapter for [List] of String.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "sizes"
    )

    /**
     * Volatile constructor reference.
     */
    @Volatile
    private var constructorRef : Constructor<PrebidAdsConfig>? = null

    override fun fromJson(reader: JsonReader): PrebidAdsConfig {
        var adUnitId: String? = null
        var placementId: String? = null
        var sizes: List<String>? = null
        var device: String? = null
        // -1 means every bit is set; bits 0 to 3 map, in options order, to adUnitId, placementId,
        // sizes and device.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws instead of yielding the empty-string default, so
                    // only an absent key gets that default.
                    adUnitId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "adUnitId",
                                "adUnitId",
                                reader
                            )
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    placementId = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "placementId",
                                "placementId",
                                reader
                            )
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // sizes uses its own List<String> adapter; a JSON null here throws rather than
                    // yielding the emptyList default.
                    sizes = listOfStringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "sizes",
                                "sizes",
                                reader
                            )
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    // A device of null throws instead of falling back to "phone"; only an absent
                    // key gets that default.
                    device = stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "device",
                                "device",
                                reader
                            )
                    mask = mask and 0xfffffff7.toInt()
                }
                -1 -> {
                    // An unknown key is consumed with its value so that the reader stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff0 is -1 with bits 0 to 3 cleared, so all four keys were present and each local
        // below is non-null.
        if (mask == 0xfffffff0.toInt()) {
            return PrebidAdsConfig(
                adUnitId!!,
                placementId!!,
                sizes!!,
                device!!
            )
        } else {
            // Example: {"adUnitId":"a","sizes":["s"]} leaves mask at 0xfffffffa with bits 1 and 3
            // still set, so this constructor sets placementId to "" and device to "phone" and
            // keeps the two values that were read. The constructor is resolved once and stored in
            // constructorRef, whose volatile write makes it visible to other threads.
            val localConstructor = constructorRef
                ?: PrebidAdsConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                adUnitId,
                placementId,
                sizes,
                device,
                mask,
                null
            )
        }
    }

    /**
     * Null input throws, so callers that want null output must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: PrebidAdsConfig?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        // Every key is written even when it holds its default value, so the output carries all
        // four keys.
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
