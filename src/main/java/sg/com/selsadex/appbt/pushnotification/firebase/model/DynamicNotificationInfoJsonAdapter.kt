/*
 * Converts JSON objects to DynamicNotificationInfo and back through Moshi, handing each value to a
 * per-type adapter obtained once when the adapter is built. fromJson matches keys against a fixed
 * option list by index, keeps each value in a local, and clears one bit of an all-ones mask per
 * key seen. When all seven keys appeared it calls the primary constructor. Otherwise it calls the
 * Kotlin defaults constructor, found by reflection on first need and cached, and passes the mask
 * so that unseen parameters take their declared defaults.
 */
package sg.com.selsadex.appbt.pushnotification.firebase.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter that reads and writes `DynamicNotificationInfo`, skipping unknown keys.
 */
@StabilityInferred(parameters = 0)
class DynamicNotificationInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DynamicNotificationInfo>() {
    /**
     * Option indices 0..6 follow this order and map to the when branches and mask bits 1, 2, 4 …
     * 64 in fromJson, so reordering here means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "description",
            "largeIconUrl",
            "bigPictureUrl",
            "urlToLaunch",
            "time",
            "launchinbrowser",
        )

    /**
     * Shared by title and description; being non-nullable, a JSON null for either is reported by
     * fromJson as an unexpected-null error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "largeIconUrl",
        )

    /**
     * Reads time as a primitive Int, so a JSON null becomes an unexpected-null error.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "time",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "launchinbrowser",
        )

    @Volatile
    private var constructorRef: Constructor<DynamicNotificationInfo>? = null

    override fun toString(): String =
        buildString(capacity = 45) {
            append("GeneratedJsonAdapter(").append("DynamicNotificationInfo").append(')')
        }

    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): DynamicNotificationInfo {
        var output: DynamicNotificationInfo
        reader.beginObject()

        var title: String? = null
        var description: String? = null
        var largeIconUrl: String? = null
        var bigPictureUrl: String? = null
        var uRLToLaunch: String? = null
        // Primitive parameter: starts at 0 so the defaults constructor never receives null.
        var time: Int? = 0
        var launchinbrowser: Boolean? = null
        // Bits 0..6 stand for the seven keys in option order and each stays set until its key is
        // read. Example: a body with only title and time clears bits 0 and 5, giving -1 and not 1
        // and not 32 = -34.
        var mask: Int = -1

        // A repeated key overwrites the earlier value; its bit is already clear, so the mask is
        // unchanged.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name; skip and preserve current mask bits for unproduced fields.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Required title; mask bit indicates the field has been produced.
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    largeIconUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    bigPictureUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    uRLToLaunch = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    // Unlike the URL fields, an explicit null here throws rather than being
                    // stored.
                    time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("time", "time", reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    launchinbrowser = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with bits 0..6 cleared, meaning every key was read. No defaults are needed,
        // and the casts and !! hold because the required branches throw on null.
        if (mask == -128) {
            @Suppress("NULL_FOR_NONNULL_TYPE")
            output =
                DynamicNotificationInfo(
                    title as String,
                    description as String,
                    largeIconUrl,
                    bigPictureUrl,
                    uRLToLaunch,
                    time!!,
                    launchinbrowser,
                )
        } else {
            val localConstructor = constructorRef
            @Suppress("ktlint:standard:property-naming")
            val _constructorRef =
                if (localConstructor == null) {
                    // Parameter types mirror the primary constructor's seven, then the Int mask,
                    // then the marker type that selects the synthetic defaults constructor. The
                    // lookup throws if no such constructor exists.
                    val newConstructor =
                        DynamicNotificationInfo::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Boolean::class.javaObjectType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
                    newConstructor
                } else {
                    localConstructor
                }
            // Locals for unseen keys are still null (time is 0), and their set mask bits make the
            // constructor use defaults instead; the trailing null fills the marker parameter.
            val result =
                _constructorRef.newInstance(
                    title,
                    description,
                    largeIconUrl,
                    bigPictureUrl,
                    uRLToLaunch,
                    time,
                    launchinbrowser,
                    mask,
                    null,
                )
            output = result
        }
        return output
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DynamicNotificationInfo?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property under the same names used in options, so the output reads back
        // through fromJson. Whether null values appear depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("largeIconUrl")
        nullableStringAdapter.toJson(writer, value_.largeIconUrl)
        writer.name("bigPictureUrl")
        nullableStringAdapter.toJson(writer, value_.bigPictureUrl)
        writer.name("urlToLaunch")
        nullableStringAdapter.toJson(writer, value_.urlToLaunch)
        writer.name("time")
        intAdapter.toJson(writer, value_.time)
        writer.name("launchinbrowser")
        nullableBooleanAdapter.toJson(writer, value_.launchinbrowser)
        writer.endObject()
    }
}
