/*
 * Converts PdfResponse to and from JSON with Moshi. Reading matches each key against a fixed
 * option list, decodes values through delegate adapters and records which fields were present in a
 * bit mask. The mask then decides whether the plain constructor or the Kotlin defaults constructor
 * builds the object. Writing emits all four keys in a fixed order.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PdfResponseJsonAdapter(moshi: Moshi): JsonAdapter<PdfResponse>() {
    /**
     * Key order fixes the indices selectName returns, which the when branches below match, so the
     * two must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "message", "data", "resultCode")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!, setOf<Annotation>(), "status")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      setOf<Annotation>(), "message")

    /**
     * Built as a parameterized List type so that each element is decoded by Moshi's PdfBundle
     * adapter.
     */
    private val listOfPdfBundleAdapter: JsonAdapter<List<PdfBundle>> =
        moshi.adapter<List<PdfBundle>>(Types.newParameterizedType(MutableList::class.java,
      PdfBundle::class.java), setOf<Annotation>(), "data")

    @Volatile
    private var constructorRef: Constructor<PdfResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PdfResponse)"

    override fun fromJson(reader: JsonReader): PdfResponse {
        // Starts at 0 rather than null so the primitive int slot of the defaults constructor
        // always receives a value; the mask bit decides whether that value or the default is used.
        var status: Int? = 0
        // All bits set means no key has been read yet; each decoded key clears its own bit, from
        // status at bit 0 to resultCode at bit 3.
        var mask0 = -1
        var message: String? = null
        var data: List<PdfBundle>? = null
        var resultCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown keys come back as -1 and are skipped along with their values, so
                    // extra fields in the reply do not make decoding fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default;
                    // only a missing key gets the default.
                    status = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
              "status", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
              "message", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    data = this.listOfPdfBundleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
              "data", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    resultCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resultCode",
              "resultCode", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Example: with all four keys present, bits 0 to 3 are cleared and the mask is 0xfffffff0.
        // If message is missing, bit 1 stays set, the mask is 0xfffffff2 and the else branch runs.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PdfResponse(
          status = status as Int,
          message = message as String,
          data = data as List<PdfBundle>,
          resultCode = resultCode as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with the mask of set values
            val constructorRef = this.constructorRef ?:
            PdfResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                String::class.java, List::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The set mask bits tell the defaults constructor which arguments to replace with
            // their declared defaults; the trailing null fills the marker parameter.
            return constructorRef.newInstance(
          status,
          message,
          data,
          resultCode,
          mask0,
          /*DefaultConstructorMarker*/ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: PdfResponse?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, defaults included, so reading this output back clears all four
        // mask bits.
        writer.beginObject()
        writer.name("status")
        this.intAdapter.toJson(writer, value.status)
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.name("data")
        this.listOfPdfBundleAdapter.toJson(writer, value.data)
        writer.name("resultCode")
        this.stringAdapter.toJson(writer, value.resultCode)
        writer.endObject()
    }
}
