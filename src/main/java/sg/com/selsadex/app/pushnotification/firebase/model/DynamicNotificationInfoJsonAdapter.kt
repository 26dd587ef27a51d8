/*
 * Converts DynamicNotificationInfo to and from a JSON object with Moshi. fromJson reads each known
 * key into a local and clears that key's bit in a mask. It then calls the primary constructor if
 * every key was seen. Otherwise it calls the Kotlin defaults constructor, found by reflection and
 * cached in constructorRef, which uses the declared default for each flagged property. toJson
 * writes all seven keys.
 */
package sg.com.selsadex.app.pushnotification.firebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DynamicNotificationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DynamicNotificationInfo>() {

    /**
     * The positions of these keys are the indexes selectName returns, so the when branches 0 to 6
     * must stay in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "description",
            "largeIconUrl",
            "bigPictureUrl",
            "urlToLaunch",
            "time",
            "launchinbrowser"
        )

    /**
     * This adapter does not accept null, so a JSON null for title or description makes fromJson
     * throw instead of storing it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    /**
     * The three URL keys share this adapter, which accepts JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "largeIconUrl"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "time"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "launchinbrowser"
    )

    /**
     * The defaults constructor is looked up only when a parse leaves a key unseen, and is then
     * reused; Volatile publishes it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<DynamicNotificationInfo>? = null
    override fun fromJson(reader: JsonReader): DynamicNotificationInfo {
        var constructorRef = constructorRef
        // If time is absent it stays 0, and the mask tells the constructor to use the declared
        // default instead.
        var time = 0
        // Each cleared bit marks a property that was present in the JSON
        var mask = -1
        var title: String? = null
        var description: String? = null
        var largeIconUrl: String? = null
        var bigPictureUrl: String? = null
        var urlToLaunch: String? = null
        var launchinbrowser: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title", "title", reader
                    )
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader
                    )
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    // An explicit null still clears the bit, so {"largeIconUrl": null} yields null
                    // while a missing key yields the default "".
                    largeIconUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    bigPictureUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    urlToLaunch = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    time = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "time", "time", reader
                    )
                    mask = mask and 0x20.inv()
                }

                6 -> {
                    launchinbrowser = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
            }
        }
        reader.endObject()
        // 0x7f covers the seven property bits, so with all of them cleared the mask is -128. The
        // casts below cannot fail because both String keys were read as non-null.
        if (mask == 0x7f.inv()) {
            return DynamicNotificationInfo(
                title = title as String,
                description = description as String,
                largeIconUrl = largeIconUrl,
                bigPictureUrl = bigPictureUrl,
                urlToLaunch = urlToLaunch,
                time = time,
                launchinbrowser = launchinbrowser
            )
        } else {
            constructorRef = this.constructorRef
            // The signature is the seven property types, then an Int bitmask and the marker class,
            // which is how Kotlin shapes a constructor with defaults.
            if (constructorRef == null) {
                // Lazily fetch the constructor on first use and cache it.
                constructorRef = DynamicNotificationInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = constructorRef
            }
            // Example: JSON with only title and time clears 0x1 and 0x20, which leaves mask -34.
            // The set bits give the other five properties their defaults, "" for the strings and
            // false for launchinbrowser.
            val instance = constructorRef!!.newInstance(
                title,
                description,
                largeIconUrl,
                bigPictureUrl,
                urlToLaunch,
                time,
                launchinbrowser,
                mask, /* DefaultConstructorMarker */
                null
            )
            return instance
        }
    }

    override fun toJson(writer: JsonWriter, value_: DynamicNotificationInfo?) {
        // Null values are refused here; wrapping the adapter with nullSafe() lets it write JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in the same order as options, and null-valued ones go
        // through the nullable adapters.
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

    override fun toString(): String {
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("DynamicNotificationInfo")
                .append(')')
        }
    }
}
