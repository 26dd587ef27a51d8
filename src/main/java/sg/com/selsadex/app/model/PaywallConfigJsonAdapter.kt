/*
 * Converts between JSON objects with six snake_case string keys and PaywallConfig values through
 * Moshi. fromJson reads keys in any order and matches each one by its position in the options
 * list. It rejects an explicit null for any key, skips unknown keys, and records in a bit mask
 * which keys appeared. When every key was seen it calls the six-argument constructor directly;
 * otherwise it hands the mask to a constructor found by reflection, which takes the mask and a
 * marker and is cached in a volatile field. toJson writes all six keys in a fixed order.
 */
package sg.com.selsadex.app.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * JSON Adapter for PaywallConfig objects.
 */
class PaywallConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaywallConfig>() {

    override fun toString() = "GeneratedJsonAdapter(PaywallConfig)"

    /**
     * Reader options for JSON fields.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "subscribe_text",
            "title",
            "details",
            "subscribe_button_text",
            "subscribe_button_color",
            "terms_and_conditions_text"
        )

    /**
     * Adapter for String fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subscribeText"
    )

    /**
     * Volatile constructor reference.
     */
    @Volatile
    private var constructorRef : Constructor<PaywallConfig>? = null

    /**
     * Each local stays null until its key is read; a key that appears twice is overwritten by its
     * later value, and its mask bit is already cleared by then.
     */
    override fun fromJson(reader: JsonReader): PaywallConfig {
        var subscribeText: String? = null
        var title: String? = null
        var details: String? = null
        var subscribeButtonText: String? = null
        var subscribeButtonColour: String? = null
        var termsAndConditionsText: String? = null
        // All 32 bits start set, and each field read clears its own bit, from bit 0 for
        // subscribe_text to bit 5 for terms_and_conditions_text, so the low six bits left set mark
        // the keys that were absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options, or -1 for a name not listed, so
            // the branch numbers below depend on the order of that list.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for this key throws from unexpectedNull instead of counting as
                    // absent, so the mask bit is cleared only after a real string is read; the
                    // same holds for the five branches below.
                    subscribeText = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "subscribeText",
                            "subscribe_text",
                            reader
                        )
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    details = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "details",
                            "details",
                            reader
                        )
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    subscribeButtonText = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "subscribeButtonText",
                            "subscribe_button_text",
                            reader
                        )
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    subscribeButtonColour = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "subscribeButtonColor",
                            "subscribe_button_color",
                            reader
                        )
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    termsAndConditionsText = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "termsAndConditionsText",
                            "terms_and_conditions_text",
                            reader
                        )
                    mask = mask and 0x00000020.inv()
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
        // 0xffffffc0 is -1 with exactly bits 0 to 5 cleared, meaning all six keys were read, which
        // is what lets the non-null assertions below hold.
        if (mask == 0xffffffc0.toInt()) {
            return PaywallConfig(
                subscribeText!!,
                title!!,
                details!!,
                subscribeButtonText!!,
                subscribeButtonColour!!,
                termsAndConditionsText!!
            )
        } else {
            // Example: a body holding only title and details leaves mask at 0xfffffff9, so bits 0,
            // 3, 4 and 5 stay set and those four arguments are passed as null alongside the mask.
            // The constructor is looked up once and kept in constructorRef; two threads racing
            // here may both look it up, and either stored value serves.
            val localConstructor = constructorRef
                ?: PaywallConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            // The trailing null fills the marker parameter named in the lookup above.
            return localConstructor.newInstance(
                subscribeText,
                title,
                details,
                subscribeButtonText,
                subscribeButtonColour,
                termsAndConditionsText,
                mask,
                null
            )
        }
    }

    /**
     * Null input is rejected outright, so writing a nullable PaywallConfig needs the nullSafe
     * wrapper named in the message.
     */
    override fun toJson(writer: JsonWriter, value: PaywallConfig?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }

        writer.beginObject()
        writer.name("subscribe_text")
        stringAdapter.toJson(writer, value.subscribeText)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("details")
        stringAdapter.toJson(writer, value.details)
        writer.name("subscribe_button_text")
        stringAdapter.toJson(writer, value.subscribeButtonText)
        writer.name("subscribe_button_color")
        // The property subscribeButtonColor is written under subscribe_button_color, the same key
        // that fromJson reads into its fifth slot.
        stringAdapter.toJson(writer, value.subscribeButtonColor)
        writer.name("terms_and_conditions_text")
        stringAdapter.toJson(writer, value.termsAndConditionsText)
        writer.endObject()
    }
}
