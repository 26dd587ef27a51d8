/*
 * Reads and writes StaticNotificationInfo as a JSON object with Moshi. fromJson walks the object's
 * names, hands each known value to a per-field adapter and skips unknown names, while a bit mask
 * records which defaulted parameters appeared. When both defaulted fields are present it calls the
 * primary constructor; otherwise it calls Kotlin's defaults constructor, found once by reflection
 * and cached, so absent fields take their declared defaults. toJson writes all four fields in a
 * fixed order.
 */
package sg.com.selsadex.appbt.pushnotification.firebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelID
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelName

class StaticNotificationInfoJsonAdapter(moshi: Moshi) : JsonAdapter<StaticNotificationInfo>() {

    /**
     * selectName returns the position of a matched name here (0 to 3), and the when branches in
     * fromJson rely on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "notificationChannelID",
        "notificationChannelName",
        "importance",
        "smallIcon"
    )

    private val notificationChannelIDAdapter: JsonAdapter<NotificationChannelID> = moshi.adapter(NotificationChannelID::class.java, emptySet(), "notificationChannelID")
    private val notificationChannelNameAdapter: JsonAdapter<NotificationChannelName> = moshi.adapter(NotificationChannelName::class.java, emptySet(), "notificationChannelName")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "importance")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "smallIcon")

    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * lookup, which yields the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<StaticNotificationInfo>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("StaticNotificationInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): StaticNotificationInfo {
        // A set bit means "use the default" for that constructor parameter: bit value 4 is
        // importance and 8 is smallIcon, and reading a field clears its bit.
        var mask0 = -1

        var notificationChannelID: NotificationChannelID? = null
        var notificationChannelName: NotificationChannelName? = null
        var importance: Int? = null
        // Starts at 0 rather than null so it can be passed as a primitive int to the defaults
        // constructor when absent; bit 8 stays set, so that constructor ignores it.
        var smallIcon: Int? = 0

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    notificationChannelID = notificationChannelIDAdapter.fromJson(reader)
                    // A JSON null for a required field fails at once, naming the field and the
                    // reader's position.
                    if (notificationChannelID == null) {
                        throw Util.unexpectedNull(
                            "notificationChannelID",
                            "notificationChannelID",
                            reader
                        )
                    }
                }
                1 -> {
                    notificationChannelName = notificationChannelNameAdapter.fromJson(reader)
                    if (notificationChannelName == null) {
                        throw Util.unexpectedNull(
                            "notificationChannelName",
                            "notificationChannelName",
                            reader
                        )
                    }
                }
                2 -> {
                    importance = nullableIntAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // importance is kept instead of the default.
                    mask0 = mask0 and (4.inv())
                }
                3 -> {
                    smallIcon = intAdapter.fromJson(reader)
                    if (smallIcon == null) {
                        throw Util.unexpectedNull(
                            "smallIcon",
                            "smallIcon",
                            reader
                        )
                    }
                    mask0 = mask0 and (8.inv())
                }
            }
        }
        reader.endObject()
        // -13 is -1 with bits 4 and 8 cleared, meaning both defaulted fields were read. Example:
        // an object with ID, name and importance 3 clears only bit 4, so mask0 is -5 and the
        // reflective branch runs.
        if (mask0 == -13) {
            // All parameters with defaults are set, invoke the constructor directly
            if (notificationChannelID == null) {
                throw Util.missingProperty(
                    "notificationChannelID",
                    "notificationChannelID",
                    reader
                )
            }
            if (notificationChannelName == null) {
                throw Util.missingProperty(
                    "notificationChannelName",
                    "notificationChannelName",
                    reader
                )
            }
            // smallIcon cannot be null here, because bit 8 is cleared only after its null check
            // passes.
            return StaticNotificationInfo(
                notificationChannelID = notificationChannelID,
                notificationChannelName = notificationChannelName,
                importance = importance,
                smallIcon = smallIcon!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<StaticNotificationInfo> =
                this.constructorRef ?:
                StaticNotificationInfo::class.java.getDeclaredConstructor(NotificationChannelID::class.java, NotificationChannelName::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the defaults constructor's layout: the four parameters, then the
            // mask choosing which get defaults, then a null marker; a missing ID or name still
            // throws missingProperty.
            return localConstructor.newInstance(
                notificationChannelID ?: throw Util.missingProperty(
                    "notificationChannelID",
                    "notificationChannelID",
                    reader
                ),
                notificationChannelName ?: throw Util.missingProperty(
                    "notificationChannelName",
                    "notificationChannelName",
                    reader
                ),
                importance,
                smallIcon,
                mask0,
                null
            )
        }
    }

    /**
     * A null value is rejected; a null importance inside a non-null value is still written as a
     * field.
     */
    override fun toJson(writer: JsonWriter, value_: StaticNotificationInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("notificationChannelID")
        notificationChannelIDAdapter.toJson(writer, value_.notificationChannelID)

        writer.name("notificationChannelName")
        notificationChannelNameAdapter.toJson(writer, value_.notificationChannelName)

        writer.name("importance")
        nullableIntAdapter.toJson(writer, value_.importance)

        writer.name("smallIcon")
        intAdapter.toJson(writer, value_.smallIcon)

        writer.endObject()
    }
}
