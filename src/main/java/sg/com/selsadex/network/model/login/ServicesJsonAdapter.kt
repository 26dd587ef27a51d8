/*
 * Converts between a JSON object and Services with Moshi, using the six JSON names in options.
 * fromJson reads the object in one pass: it matches each key by its index in options, rejects
 * explicit nulls, skips unknown keys and clears one mask bit for each field it sees. If all six
 * fields were seen it calls the primary constructor; otherwise it calls a cached reflective
 * constructor that also takes the mask. toJson writes every field back under the same names in a
 * fixed order.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServicesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Services>() {
    /**
     * selectName returns a name's position in this list, so the when branches in fromJson must
     * keep this order; the strings are JSON keys, so servicecode feeds serviceCode and
     * premium_token feeds premiumToken.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "resultCode",
        "message",
        "aoVisitorId",
        "servicecode",
        "premium_token",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "status",
    )

    /**
     * This one String adapter is used for all five string fields, not only resultCode.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "resultCode",
    )

    /**
     * Filled on the first partial object so later ones skip getDeclaredConstructor; volatile so a
     * reference written by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<Services>? = null

    override fun fromJson(reader: JsonReader): Services {
        var status: Int? = 0
        var resultCode: String? = null
        var message: String? = null
        var aoVisitorId: String? = null
        var serviceCode: String? = null
        var premiumToken: String? = null
        // Each cleared bit marks a parameter that was read from the JSON
        var mask = 0xffffffff.toInt()

        reader.beginObject()

        // A key that appears twice is read twice, and the later value replaces the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = intAdapter.fromJson(reader)
                    // An explicit JSON null throws at once, so a key that is present never leaves
                    // its local null.
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }

                    // Bit n belongs to option n: status clears bit 0, and premium_token clears bit
                    // 5 (value 32).
                    mask = mask and 1.inv()
                }
                1 -> {
                    resultCode = stringAdapter.fromJson(reader)
                    if (resultCode == null) {
                        throw Util.unexpectedNull("resultCode", "resultCode", reader)
                    }

                    mask = mask and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }

                    mask = mask and 4.inv()
                }
                3 -> {
                    aoVisitorId = stringAdapter.fromJson(reader)
                    if (aoVisitorId == null) {
                        throw Util.unexpectedNull("aoVisitorId", "aoVisitorId", reader)
                    }

                    mask = mask and 8.inv()
                }
                4 -> {
                    serviceCode = stringAdapter.fromJson(reader)
                    if (serviceCode == null) {
                        throw Util.unexpectedNull("serviceCode", "servicecode", reader)
                    }

                    mask = mask and 16.inv()
                }
                5 -> {
                    premiumToken = stringAdapter.fromJson(reader)
                    if (premiumToken == null) {
                        throw Util.unexpectedNull("premiumToken", "premium_token", reader)
                    }

                    mask = mask and 32.inv()
                }
                -1 -> {
                    // selectName gave -1 for a key not in options; the name and its whole value,
                    // even a nested one, are consumed so the loop stays on key boundaries.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Clearing the low six bits of 0xffffffff gives 0xffffffc0, so only when every field was
        // read are all locals non-null and the casts below hold.
        return if (mask == 0xffffffc0.toInt()) {
            Services(
                status = status!!,
                resultCode = resultCode!!,
                message = message!!,
                aoVisitorId = aoVisitorId!!,
                serviceCode = serviceCode!!,
                premiumToken = premiumToken!!,
            )
        } else {
            // By Kotlin's convention, each bit still set makes this constructor use that
            // parameter's default instead of the passed value; for example, a missing message
            // leaves bit 2 set, so mask is 0xffffffc4.
            val localConstructor = this.constructorRef
                ?: Services::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }

            localConstructor.newInstance(
                status,
                resultCode,
                message,
                aoVisitorId,
                serviceCode,
                premiumToken,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Services?) {
        // A null value is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("status")
        intAdapter.toJson(writer, value_.status)

        writer.name("resultCode")
        stringAdapter.toJson(writer, value_.resultCode)

        writer.name("message")
        stringAdapter.toJson(writer, value_.message)

        writer.name("aoVisitorId")
        stringAdapter.toJson(writer, value_.aoVisitorId)

        writer.name("servicecode")
        stringAdapter.toJson(writer, value_.serviceCode)

        writer.name("premium_token")
        stringAdapter.toJson(writer, value_.premiumToken)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 30 is exactly the result length: 21 for the prefix, 8 for Services and 1 for
        // the parenthesis.
        val sb: StringBuilder = StringBuilder(30).apply {
            append("GeneratedJsonAdapter(")
            append("Services")
            append(')')
        }

        return sb.toString()
    }
}
