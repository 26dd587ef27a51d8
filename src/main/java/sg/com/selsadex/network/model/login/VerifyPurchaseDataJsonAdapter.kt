/*
 * Converts VerifyPurchaseData to and from a JSON object with Moshi. fromJson reads the known keys
 * through the options table into local variables and records in a bitmask which of the five fields
 * it has seen. When every field was present it calls the primary constructor; otherwise it calls
 * the defaults constructor, found by reflection and cached in constructorRef. toJson writes every
 * field back in a fixed order under the same keys, and both directions share the string and int
 * adapters built once from the Moshi instance.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION", "FunctionName")
public class VerifyPurchaseDataJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyPurchaseData>() {
    /**
     * selectName returns the index of a key in this order, and the when branches in fromJson match
     * on it, so 0 is token and 4 is subscriberType; reordering these keys breaks that mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token",
        "serviceflags",
        "visitorCategory",
        "providerType",
        "subscriberType"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "subscriberType")

    /**
     * Filled by the first fromJson call that finds a field missing, so later such calls skip the
     * reflective lookup.
     */
    @Volatile
    private var constructorRef: Constructor<VerifyPurchaseData>? = null

    override fun fromJson(reader: JsonReader): VerifyPurchaseData {
        var token: String? = null
        var serviceflags: String? = null
        var visitorCategory: String? = null
        var providerType: String? = null
        var subscriberType: Int? = 0
        // Each of the low five bits stands for one field and stays set while that field is absent;
        // a set bit tells the defaults constructor to use the declared default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // A key not in options gives -1 and is skipped together with its value; a repeated key
            // overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    token = stringAdapter.fromJson(reader)
                    if (token == null) {
                        throw Util.unexpectedNull("token", "token", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    serviceflags = stringAdapter.fromJson(reader)
                    if (serviceflags == null) {
                        throw Util.unexpectedNull("serviceFlags", "serviceflags", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    visitorCategory = stringAdapter.fromJson(reader)
                    if (visitorCategory == null) {
                        throw Util.unexpectedNull("visitorCategory", "visitorCategory", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    providerType = stringAdapter.fromJson(reader)
                    if (providerType == null) {
                        throw Util.unexpectedNull("providerType", "providerType", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    subscriberType = intAdapter.fromJson(reader)
                    if (subscriberType == null) {
                        throw Util.unexpectedNull("subscriberType", "subscriberType", reader)
                    }
                    mask0 = mask0 and 16.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFE0 is -1 with the low five bits cleared, meaning all fields were read. For
        // example, with only token and providerType present, mask0 becomes -1 and not 1 and not 8,
        // which is 0xFFFFFFF6, so the reflective branch runs.
        if (mask0 == 0xFFFFFFE0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return VerifyPurchaseData(
                token = token as String,
                serviceFlags = serviceflags as String,
                visitorCategory = visitorCategory as String,
                providerType = providerType as String,
                subscriberType = subscriberType!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?:
            VerifyPurchaseData::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // Missing fields are passed as null, or as 0 for subscriberType; the mask makes the
            // constructor replace them with defaults, and the trailing null fills the marker
            // parameter.
            return constructor.newInstance(
                token,
				serviceflags,
				visitorCategory,
				providerType,
				subscriberType, mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: VerifyPurchaseData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // These keys match the options table, including the lowercase serviceflags, so the output
        // reads back through fromJson.
        writer.name("token")
        stringAdapter.toJson(writer, value_.token)

        writer.name("serviceflags")
        stringAdapter.toJson(writer, value_.serviceFlags)

        writer.name("visitorCategory")
        stringAdapter.toJson(writer, value_.visitorCategory)

        writer.name("providerType")
        stringAdapter.toJson(writer, value_.providerType)

        writer.name("subscriberType")
        intAdapter.toJson(writer, value_.subscriberType)

        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("VerifyPurchaseData").append(')')
    }
}
