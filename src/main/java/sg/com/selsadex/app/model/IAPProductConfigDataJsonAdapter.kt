/*
 * Converts IAPProductConfigData to and from a JSON object with one key, IAPProductConfigs. The
 * list's elements are handled by whatever adapter Moshi supplies for IAPProductConfig. fromJson
 * records in a bitmask whether the key was seen, then uses the plain constructor if it was, or a
 * reflectively found defaults constructor cached after first use if it was not. toJson always
 * writes the key.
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
class IAPProductConfigDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IAPProductConfigData>() {
    /**
     * Index 0 in selectName matches IAPProductConfigs; any other name returns -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("IAPProductConfigs")

    private val listOfIAPProductConfigAdapter: JsonAdapter<List<IAPProductConfig>> =
            moshi.adapter<List<IAPProductConfig>>(Types.newParameterizedType(List::class.java,
            IAPProductConfig::class.java), emptySet(), "IAPProductConfigs")

    @Volatile
    private var constructorRef: Constructor<IAPProductConfigData>? = null

    /**
     * Capacity 42 is exact: 21 characters of prefix, 20 for the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("IAPProductConfigData").append(')')
    }

    override fun fromJson(reader: JsonReader): IAPProductConfigData {
        var iAPProductConfigs: List<IAPProductConfig>? = null
        // All bits start set; bit 0 is cleared once IAPProductConfigs is read, so a bit still set
        // means that parameter was not supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws rather than falling back to a default, and a
                    // repeated key simply overwrites the earlier list.
                    iAPProductConfigs = listOfIAPProductConfigAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("IAPProductConfigs", "IAPProductConfigs",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With the key present mask0 is 0xfffffffe; if it is absent mask0 stays -1 and
        // iAPProductConfigs is null, and the set bit 0 passed below tells the defaults constructor
        // to use the declared default for that parameter.
        return if (mask0 == 0xfffffffe.toInt()) {
            // All parameters, and no default values, present: invoke the constuctor directly
            IAPProductConfigData(
                iAPProductConfigs!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<IAPProductConfigData> =
                this.constructorRef ?:
                    IAPProductConfigData::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                iAPProductConfigs,
                mask0,null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: IAPProductConfigData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IAPProductConfigs")
        listOfIAPProductConfigAdapter.toJson(writer, value_.IAPProductConfigs)
        writer.endObject()
    }
}
