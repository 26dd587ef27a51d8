/*
 * Reads and writes PdfSection JSON through Moshi, mapping the epaper key onto the listPdf
 * property. Decoding walks the object once and clears a mask bit for each recognised key. It then
 * builds the object directly when all three keys were seen, and through the cached defaults
 * constructor otherwise. Encoding always writes all three keys.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PdfSectionJsonAdapter(moshi: Moshi) : JsonAdapter<PdfSection>() {
    /**
     * Indices 0 to 2 in this list are the branch values below, so reordering the keys without
     * changing the branches would mix up the fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("displayName", "name", "epaper")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      setOf<Annotation>(), "displayName")

    private val listOfPdfDataAdapter: JsonAdapter<List<PdfData>> =
        moshi.adapter<List<PdfData>>(Types.newParameterizedType(MutableList::class.java,
      PdfData::class.java), setOf<Annotation>(), "listPdf")

    @Volatile
    private var constructorRef: Constructor<PdfSection>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PdfSection)"

    override fun fromJson(reader: JsonReader): PdfSection {
        var displayName: String? = null
        // Bits 0 to 2 track displayName, name and epaper; a bit that is still set means its key
        // was not read.
        var mask0 = -1
        var name: String? = null
        var listPdf: List<PdfData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    displayName = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
              "displayName", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
              "name", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    // Error messages name both the property listPdf and the JSON key epaper; a
                    // JSON null fails here rather than producing an empty list.
                    listPdf = this.listOfPdfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("listPdf",
              "epaper", reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Example: with only name and epaper present, the mask is -1 & ~2 & ~4 = 0xfffffff9, not
        // 0xfffffff8, so displayName takes its default through reflection.
        if (mask0 == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PdfSection(
          displayName = displayName as String,
          name = name as String,
          listPdf = listPdf as List<PdfData>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor with the mask of set values
            val constructorRef = this.constructorRef ?:
            PdfSection::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                // Stored so that later decodes skip the getDeclaredConstructor lookup.
                this.constructorRef = it
            }
            // Arguments for unread keys are null; their set mask bits make the constructor ignore
            // them and use the defaults instead.
            return constructorRef.newInstance(
          displayName,
          name,
          listPdf,
          mask0,
          /*DefaultConstructorMarker*/ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, `value`: PdfSection?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("displayName")
        this.stringAdapter.toJson(writer, value.displayName)
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        // listPdf is written under the epaper key, so the encoded output uses the same key the
        // decoder reads.
        writer.name("epaper")
        this.listOfPdfDataAdapter.toJson(writer, value.listPdf)
        writer.endObject()
    }
}
