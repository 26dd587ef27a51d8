/*
 * Converts JSON objects into PrebidAdsConfigData and back, storing the prebidAdsConfigs list under
 * the key prebidAds in both directions. fromJson reads that key into a list through an adapter
 * that Moshi supplies for List<PrebidAdsConfig>, skips every other key, and uses one mask bit to
 * track whether the key was seen. With the key present it calls the one-argument constructor;
 * without it, a cached reflective constructor applies the default empty list.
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
 * JSON Adapter for PrebidAdsConfigData objects.
 */
class PrebidAdsConfigDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrebidAdsConfigData>() {

    override fun toString() = "GeneratedJsonAdapter(PrebidAdsConfigData)"

    /**
     * Reader options for JSON fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("prebidAds")

    /**
     * Adapter for [List] of [PrebidAdsConfig] objects.
     */
    private val listOfPrebidAdsConfigAdapter: JsonAdapter<List<PrebidAdsConfig>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PrebidAdsConfig::class.java
            ),
            emptySet(),
            "prebidAdsConfigs"
        )

    /**
     * Volatile constructor reference.
     */
    @Volatile
    private var constructorRef : Constructor<PrebidAdsConfigData>? = null

    override fun fromJson(reader: JsonReader): PrebidAdsConfigData {
        var prebidAdsConfigs: List<PrebidAdsConfig>? = null
        // The mask starts at -1, and reading prebidAds clears bit 0, giving 0xfffffffe.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Each element is decoded by whatever adapter this Moshi instance supplies for
                    // PrebidAdsConfig; a JSON null for the whole list throws rather than falling
                    // back to the default.
                    prebidAdsConfigs = listOfPrebidAdsConfigAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "prebidAdsConfigs",
                            "prebidAds",
                            reader
                        )
                    mask = mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // An unknown key is consumed with its value so that the reader sits on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only bit 0 matters here: 0xfffffffe means prebidAds was read, while -1 means it was
        // missing. For example, {} takes the else branch with bit 0 set, and the constructor fills
        // in emptyList().
        if (mask == 0xfffffffe.toInt()) {
            return PrebidAdsConfigData(
                prebidAdsConfigs!!
            )
        } else {
            val localConstructor = constructorRef
                ?: PrebidAdsConfigData::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            return localConstructor.newInstance(
                prebidAdsConfigs,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PrebidAdsConfigData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        // The key written is prebidAds rather than the property name, matching what fromJson
        // reads.
        writer.name("prebidAds")
        listOfPrebidAdsConfigAdapter.toJson(writer, value.prebidAdsConfigs)
        writer.endObject()
    }
}
