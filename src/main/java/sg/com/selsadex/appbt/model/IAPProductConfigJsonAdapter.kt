/*
 * Converts IAPProductConfig to and from a JSON object with Moshi, handing each value to a string,
 * string-list or primitive-boolean adapter taken from the given Moshi instance. While reading, a
 * bit mask records which of the eight keys were present. If all eight were present, the primary
 * constructor is called directly. Otherwise a default-argument constructor is found by reflection,
 * cached in a shared volatile field and called with the mask, so absent properties take their
 * defaults. Writing emits all eight keys.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class IAPProductConfigJsonAdapter(moshi: Moshi) : JsonAdapter<IAPProductConfig>() {
    /**
     * selectName returns a key's position in this list, so this order fixes the branch numbers in
     * fromJson; showRenewable and display are the JSON keys for productShowRenewable and
     * productDisplayed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "productId",
            "productName",
            "productSummary",
            "productPriceInfo",
            "productIntroductoryPriceInfo",
            "productDescriptions",
            "showRenewable",
            "display")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "productId")
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "productDescriptions")
    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "productShowRenewable")

    /**
     * Caches the reflective constructor lookup across calls; volatile so a value stored by one
     * thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<IAPProductConfig>? = null

    override fun toString(): String = "GeneratedJsonAdapter(IAPProductConfig)"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): IAPProductConfig {
        reader.beginObject()
        var productId: String? = null
        var productName: String? = null
        var productSummary: String? = null
        var productPriceInfo: String? = null
        var productIntroductoryPriceInfo: String? = null
        var productDescriptions: List<String>? = null
        // These start as false rather than null because the reflective path passes them into
        // primitive parameters, and a null there would make newInstance throw; if the key is
        // absent, the set mask bit still makes the constructor use its default.
        var productShowRenewable: Boolean? = false
        var productDisplayed: Boolean? = false
        // Each bit starts set, and the bit at a key's options position is cleared once that key is
        // read with a non-null value; bits still set mark parameters that need defaults.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader on the next key, so
                    // extra JSON fields are ignored.
                    reader.skipValue()
                }
                0 -> {
                    productId = stringAdapter.fromJson(reader)
                    if (productId == null) {
                        // A key present with a JSON null is rejected here, and likewise for every
                        // key below, instead of falling back to the default; the exception names
                        // both the property and the JSON key.
                        throw Util.unexpectedNull("productId", "productId", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    productName = stringAdapter.fromJson(reader)
                    if (productName == null) {
                        throw Util.unexpectedNull("productName", "productName", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    productSummary = stringAdapter.fromJson(reader)
                    if (productSummary == null) {
                        throw Util.unexpectedNull("productSummary", "productSummary", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    productPriceInfo = stringAdapter.fromJson(reader)
                    if (productPriceInfo == null) {
                        throw Util.unexpectedNull("productPriceInfo", "productPriceInfo", reader)
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    productIntroductoryPriceInfo = stringAdapter.fromJson(reader)
                    if (productIntroductoryPriceInfo == null) {
                        throw Util.unexpectedNull("productIntroductoryPriceInfo", "productIntroductoryPriceInfo", reader)
                    }
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    productDescriptions = listOfStringAdapter.fromJson(reader)
                    if (productDescriptions == null) {
                        throw Util.unexpectedNull("productDescriptions", "productDescriptions", reader)
                    }
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    productShowRenewable = booleanAdapter.fromJson(reader)
                    if (productShowRenewable == null) {
                        throw Util.unexpectedNull("productShowRenewable", "showRenewable", reader)
                    }
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    productDisplayed = booleanAdapter.fromJson(reader)
                    if (productDisplayed == null) {
                        throw Util.unexpectedNull("productDisplayed", "display", reader)
                    }
                    mask0 = mask0 and 128.inv()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with the low eight bits cleared, meaning every key was read, so every local
        // is non-null and the plain constructor is enough.
        return if (mask0 == -256) {
            IAPProductConfig(productId!!, productName!!,
                    productSummary!!, productPriceInfo!!,
                    productIntroductoryPriceInfo!!, productDescriptions!!,
                    productShowRenewable!!, productDisplayed!!)
        } else {
            // For example, if only productId and productName are present, the mask is -1 & ~1 & ~2
            // = -4, leaving bits 2 to 7 set; Kotlin's synthetic constructor, taking the eight
            // values, the mask and a marker, then fills in defaults for those six.
            val localConstructor: Constructor<IAPProductConfig>? = this.constructorRef
                    ?: IAPProductConfig::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also { this.constructorRef = it }
            // Null string or list arguments sit only at positions whose mask bit is set; the
            // trailing null fills the marker parameter.
            localConstructor!!.newInstance(
                    productId,
                    productName,
                    productSummary,
                    productPriceInfo,
                    productIntroductoryPriceInfo,
                    productDescriptions,
                    productShowRenewable,
                    productDisplayed,
                    mask0,
                    null
            )
        }
    }

    /**
     * Uses the same key names that fromJson reads, so the output can be read back through this
     * adapter; a null value must go through a nullSafe wrapper instead.
     */
    override fun toJson(writer: JsonWriter, value_: IAPProductConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.name("productSummary")
        stringAdapter.toJson(writer, value_.productSummary)
        writer.name("productPriceInfo")
        stringAdapter.toJson(writer, value_.productPriceInfo)
        writer.name("productIntroductoryPriceInfo")
        stringAdapter.toJson(writer, value_.productIntroductoryPriceInfo)
        writer.name("productDescriptions")
        listOfStringAdapter.toJson(writer, value_.productDescriptions)
        writer.name("showRenewable")
        booleanAdapter.toJson(writer, value_.productShowRenewable)
        writer.name("display")
        booleanAdapter.toJson(writer, value_.productDisplayed)
        writer.endObject()
    }
}
