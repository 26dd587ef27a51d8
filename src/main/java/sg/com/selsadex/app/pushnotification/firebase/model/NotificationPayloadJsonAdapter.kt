/*
 * Converts NotificationPayload to and from JSON with Moshi, matching keys by index against a fixed
 * name table and recording in a bit mask which keys appeared. When every key was present the
 * constructor is called directly. Otherwise a cached reflective call to the Kotlin defaults
 * constructor gives absent properties their declared defaults. Writing always emits every key in
 * the same fixed order.
 */
package sg.com.selsadex.app.pushnotification.firebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NotificationPayloadJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationPayload>() {
    /**
     * Each name's index is both its branch number in fromJson and the mask bit it clears, so
     * reordering or inserting a name means changing both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action",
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
            "issueIdAndroid")

    /**
     * One adapter serves all nullable string keys; the last argument only labels the field in
     * Moshi's error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "action")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "launchinbrowser")

    /**
     * Holds the defaults constructor after its first lookup; Volatile makes the stored reference
     * visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<NotificationPayload>? = null

    override fun fromJson(reader: JsonReader): NotificationPayload {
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
        var issueIdAndroid: String? = null
        // All bits start set, and each key read clears its own bit, from action at bit 0 to
        // issueIdAndroid at bit 11. Input holding only title ends with 0xfffffffb, so the other
        // eleven low bits stay set and select defaults.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra payload fields
                    // do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
                0 -> {
                    // An explicit JSON null still clears the bit, so action becomes null rather
                    // than its empty-string default.
                    action = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }
                1 -> {
                    date = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }
                2 -> {
                    // A JSON null for title throws because the property cannot hold null, while a
                    // missing title falls back to its empty-string default.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask = mask and 0x04.inv()
                }
                3 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }
                4 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    licon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    bicon = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    launchinbrowser = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    time = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    firebase = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
                10 -> {
                    pub = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x400.inv()
                }
                11 -> {
                    issueIdAndroid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x800.inv()
                }
            }
        }
        reader.endObject()
        // 0xfffff000 means all twelve low bits were cleared, so every key was present; title is
        // non-null here because branch 2 either stored a value or threw.
        if (mask == 0xfffff000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return NotificationPayload(
                    action = action,
                    date = date,
                    title = title!!,
                    message = message,
                    url = url,
                    licon = licon,
                    bicon = bicon,
                    launchinbrowser = launchinbrowser,
                    time = time,
                    firebase = firebase,
                    pub = pub,
                    issueIdAndroid = issueIdAndroid)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<NotificationPayload> = this.constructorRef ?:
                    NotificationPayload::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask and a null marker;
            // values whose bit is still set are replaced by defaults.
            return localConstructor.newInstance(action,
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
                    issueIdAndroid,
                    mask,
                    /* DefaultConstructorMarker */ null)
        }
    }

    /**
     * A null nullable property is written as JSON null, or dropped when the writer does not
     * serialize nulls.
     */
    override fun toJson(writer: JsonWriter, value_: NotificationPayload?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        writer.name("issueIdAndroid")
        nullableStringAdapter.toJson(writer, value_.issueIdAndroid)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, such as in Moshi error or debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(NotificationPayload)"
}
