/*
 * Reads and writes PdfBundle as a JSON object whose keys "date", "interactiveZip", "classifiedXml"
 * and "pdfs" map to date, interactiveData, classifiedXmlData and listPdf. fromJson walks the
 * object once, decodes each known key through one of three delegate adapters, clears that key's
 * bit in a mask and skips unknown keys. When all four keys appear it uses the ordinary
 * constructor; otherwise a reflective constructor that takes the mask supplies the defaults
 * declared in PdfBundle. toJson writes all four keys in a fixed order.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PdfBundleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PdfBundle>() {
    private val options: JsonReader.Options = JsonReader.Options.of("date", "interactiveZip", "classifiedXml", "pdfs")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "date")

    /**
     * One nullable adapter serves both FileData keys, so an explicit JSON null is accepted for
     * them, unlike for "date" and "pdfs".
     */
    private val nullableFileDataAdapter: JsonAdapter<FileData?> =
        moshi.adapter(FileData::class.java, emptySet(), "interactiveData")

    private val listOfPdfSectionAdapter: JsonAdapter<List<PdfSection>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PdfSection::class.java,
            ),
            emptySet(),
            "listPdf",
        )

    @Volatile
    private var constructorRef: Constructor<PdfBundle>? = null

    override fun fromJson(reader: JsonReader): PdfBundle {
        var date: String? = null
        var interactiveData: FileData? = null
        var classifiedXmlData: FileData? = null
        var listPdf: List<PdfSection>? = null
        // Bits 0 to 3 track date, interactiveData, classifiedXmlData and listPdf in that order; a
        // bit still set at the end marks a key that never appeared.
        var constructorMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    date = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("date", "date", reader)
                    constructorMask = constructorMask and 1.inv()
                }
                1 -> {
                    interactiveData = nullableFileDataAdapter.fromJson(reader)
                    // A key present with a null value still clears its bit, so the field is null
                    // because of the value and not because of a default; in both cases it ends up
                    // null.
                    constructorMask = constructorMask and 2.inv()
                }
                2 -> {
                    classifiedXmlData = nullableFileDataAdapter.fromJson(reader)
                    constructorMask = constructorMask and 4.inv()
                }
                3 -> {
                    listPdf = listOfPdfSectionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("listPdf", "pdfs", reader)
                    constructorMask = constructorMask and 8.inv()
                }
            }
        }

        reader.endObject()
        // -16 is -1 with the low four bits cleared. For {"date":"x"} the mask ends at -2, so the
        // reflective path builds a bundle with null FileData fields and an empty listPdf.
        return if (constructorMask == -16) {
            PdfBundle(
                date!!,
                interactiveData,
                classifiedXmlData,
                listPdf!!,
            )
        } else {
            val localConstructor: Constructor<PdfBundle> = constructorRef ?: PdfBundle::class.java.getDeclaredConstructor(
                String::class.java,
                FileData::class.java,
                FileData::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                constructorRef = it
            }

            // The trailing null fills the marker parameter, and the mask bits tell the constructor
            // which of the passed nulls to replace with defaults, such as "" for a missing date.
            localConstructor.newInstance(
                date,
                interactiveData,
                classifiedXmlData,
                listPdf,
                constructorMask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PdfBundle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)

        writer.name("interactiveZip")
        nullableFileDataAdapter.toJson(writer, value_.interactiveData)

        writer.name("classifiedXml")
        nullableFileDataAdapter.toJson(writer, value_.classifiedXmlData)

        writer.name("pdfs")
        listOfPdfSectionAdapter.toJson(writer, value_.listPdf)

        writer.endObject()
    }

    /**
     * A capacity of 31 is the exact length of the result: 21 characters of prefix, 9 for
     * "PdfBundle" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PdfBundle").append(')')
    }
}
