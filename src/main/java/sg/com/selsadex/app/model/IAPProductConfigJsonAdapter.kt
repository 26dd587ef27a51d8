/*
 * Converts IAPProductConfig to and from a JSON object of eight keys: five strings, a string list
 * and two booleans. The keys showRenewable and display map to productShowRenewable and
 * productDisplayed. fromJson reads keys in any order, skips unknown ones and clears one bit of
 * mask0 for each key found. If all eight were present it calls the constructor directly; otherwise
 * it passes the mask to a defaults constructor found by reflection and cached in constructorRef.
 * toJson writes all eight keys in a fixed order, under the same names fromJson reads.
 */
package sg.com.selsadex.app.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class IAPProductConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IAPProductConfig>() {
    /**
     * selectName returns the position in this list, 0 to 7, which is also the bit that the
     * matching branch clears in mask0.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productId", "productName",
            "productSummary", "productPriceInfo", "productIntroductoryPriceInfo",
            "productDescriptions", "showRenewable", "display")

    /**
     * One string adapter serves all five string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "productId")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "productDescriptions")

    /**
     * Shared by both boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
            emptySet(), "productShowRenewable")

    /**
     * Cached defaults constructor; concurrent first calls may each look it up, and any of the
     * results serves the same.
     */
    @Volatile
    private var constructorRef: Constructor<IAPProductConfig>? = null

    /**
     * Capacity 38: a 21-character prefix, 16 for the class name and one parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("IAPProductConfig").append(')')
    }

    override fun fromJson(reader: JsonReader): IAPProductConfig {
        var productId: String? = null
        var productName: String? = null
        var productSummary: String? = null
        var productPriceInfo: String? = null
        var productIntroductoryPriceInfo: String? = null
        var productDescriptions: List<String>? = null
        // The booleans start as false rather than null, so the reflective call can pass them to
        // primitive boolean parameters even when their keys are absent.
        var productShowRenewable: Boolean? = false
        var productDisplayed: Boolean? = false
        // Each found key clears its own bit: key i clears bit i, so productName clears bit 1 via
        // 0xfffffffd and display clears bit 7 via 0xffffff7f.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any key throws, naming the property and the JSON key,
                    // instead of using the default.
                    productId = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("productId", "productId", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    productName = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("productName", "productName", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    productSummary = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("productSummary", "productSummary", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    productPriceInfo = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("productPriceInfo", "productPriceInfo", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    productIntroductoryPriceInfo = stringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("productIntroductoryPriceInfo",
                            "productIntroductoryPriceInfo", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    productDescriptions = listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("productDescriptions", "productDescriptions",
                            reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // Error reports use the property name productShowRenewable with the JSON key
                    // showRenewable.
                    productShowRenewable = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("productShowRenewable", "showRenewable", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    productDisplayed = booleanAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("productDisplayed", "display", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared; bits above 7 are never touched. For
        // example, with only productId and display present mask0 is 0xffffff7e, so the reflective
        // branch runs and bits 1 to 6 mark the other six parameters for their defaults.
        return if (mask0 == 0xffffff00.toInt()) {
            // All parameters, and no default values, present: invoke the constuctor directly
            IAPProductConfig(
                productId!!,
                productName!!,
                productSummary!!,
                productPriceInfo!!,
                productIntroductoryPriceInfo!!,
                productDescriptions!!,
                productShowRenewable!!,
                productDisplayed!!)
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IAPProductConfig> =
                this.constructorRef ?:
                    IAPProductConfig::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, then null for the
            // marker; strings for missing keys are still null here, and their set bits cover them.
            localConstructor.newInstance(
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
     * Unlike fromJson, which tolerates missing keys, toJson writes every property each time, so
     * its output always carries all eight keys.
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
