/*
 * Converts JSON objects to NotificationPayload and back through Moshi. It uses one string adapter
 * for the required title, a nullable string adapter for the other eight string fields, and a
 * nullable boolean adapter for the two flags. fromJson records which of the eleven keys appeared
 * by clearing bits in a mask. If all of them appeared, it calls the primary constructor; otherwise
 * it calls a reflected defaults constructor, cached after the first lookup, so absent keys take
 * the class's declared defaults. toJson emits all eleven keys in declaration order.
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
 * Moshi adapter that reads and writes `NotificationPayload`, skipping unknown keys.
 */
@StabilityInferred(parameters = 0)
class NotificationPayloadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationPayload>() {
    /**
     * Indices 0..10 map to the when branches and to mask bits 1 through 1024 in fromJson, and this
     * order must stay in step with both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "action",
            "date",
            "title",
            "message",
            "url",
            "licon",
            "bicon",
            "launchinbrowser",
            "time",
            "firebase",
            "pub",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "action",
        )

    /**
     * Only title uses this adapter, so a JSON null title is rejected by fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "title",
        )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "launchinbrowser",
        )

    @Volatile
    private var constructorRef: Constructor<NotificationPayload>? = null

    override fun toString(): String =
        buildString(capacity = 41) {
            append("GeneratedJsonAdapter(").append("NotificationPayload").append(')')
        }

    @Suppress("LongMethod")
    override fun fromJson(reader: JsonReader): NotificationPayload {
        var output: NotificationPayload
        reader.beginObject()

        var action: String? = null
        var date: String? = null
        var title: String? = null
        var message: String? = null
        var url: String? = null
        var licon: String? = null
        var bicon: String? = null
        var launchinbrowser: Boolean? = null
        var time: String? = null
        var firebase: Boolean? = null
        var pub: String? = null
        // Bit n stands for option n and stays set until that key is read. Example: an object
        // holding only title and message clears bits 2 and 3, giving -1 and not 4 and not 8 = -13.
        var mask: Int = -1

        // A repeated key overwrites the earlier value and leaves the mask as it was.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name; skip and preserve current mask bits for unproduced fields.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Optional fields: mask bit indicates the field has been produced.
                0 -> {
                    action = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }

                1 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }

                2 -> {
                    // Required: a JSON null throws, whereas an absent title leaves bit 2 set and
                    // receives the default empty string.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask = mask and 4.inv()
                }

                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    licon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    bicon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    // A JSON null stores null here rather than the default false; the same holds
                    // for firebase.
                    launchinbrowser = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    time = nullableStringAdapter.fromJson(reader)
                    mask = mask and 256.inv()
                }

                9 -> {
                    firebase = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 512.inv()
                }

                10 -> {
                    pub = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1024.inv()
                }
            }
        }
        reader.endObject()
        // -2048 is -1 with the low eleven bits cleared, so every key was present; the title cast
        // holds because its branch throws on null.
        if (mask == -2048) {
            @Suppress("NULL_FOR_NONNULL_TYPE")
            output =
                NotificationPayload(
                    action,
                    date,
                    title as String,
                    message,
                    url,
                    licon,
                    bicon,
                    launchinbrowser,
                    time,
                    firebase,
                    pub,
                )
        } else {
            // Reflection runs only on the defaults path, and only until constructorRef has been
            // filled.
            val localConstructor = constructorRef
            @Suppress("ktlint:standard:property-naming")
            val _constructorRef =
                if (localConstructor == null) {
                    // Eleven parameter types in declaration order, then the Int mask and the
                    // marker type of the Kotlin defaults constructor. Any change to the class's
                    // fields must be mirrored here and in the newInstance argument list.
                    val newConstructor =
                        NotificationPayload::class.java.getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            Boolean::class.javaObjectType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also { constructorRef = it }
                    newConstructor
                } else {
                    localConstructor
                }
            // Continuing the -13 example, action, date, url, licon, bicon, time and pub become
            // empty strings, and launchinbrowser and firebase become false from the class
            // defaults, while their null locals are ignored. The final null fills the marker slot.
            val result =
                _constructorRef.newInstance(
                    action,
                    date,
                    title,
                    message,
                    url,
                    licon,
                    bicon,
                    launchinbrowser,
                    time,
                    firebase,
                    pub,
                    mask,
                    null,
                )
            output = result
        }
        return output
    }

    override fun toJson(
        writer: JsonWriter,
        value_: NotificationPayload?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eleven keys with the names used in options, so the result reads back through
        // fromJson. Null values are emitted or dropped according to the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("licon")
        nullableStringAdapter.toJson(writer, value_.licon)
        writer.name("bicon")
        nullableStringAdapter.toJson(writer, value_.bicon)
        writer.name("launchinbrowser")
        nullableBooleanAdapter.toJson(writer, value_.launchinbrowser)
        writer.name("time")
        nullableStringAdapter.toJson(writer, value_.time)
        writer.name("firebase")
        nullableBooleanAdapter.toJson(writer, value_.firebase)
        writer.name("pub")
        nullableStringAdapter.toJson(writer, value_.pub)
        writer.endObject()
    }
}
