/*
 * Reads and writes PdfData as a JSON object keyed "pageName", "pageSha256", "thumbnail" and
 * "coverImage", where the second key fills the pageData property. Each known key is decoded by a
 * string adapter or by a shared nullable FileData adapter and clears its bit in a constructor
 * mask, and unknown keys are skipped. A fully populated object goes through the normal
 * constructor. Any missing key sends construction through a cached reflective constructor that
 * applies PdfData's defaults. Only "pageName" rejects a JSON null.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PdfDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PdfData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("pageName", "pageSha256", "thumbnail", "coverImage")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pageName")

    private val nullableFileDataAdapter: JsonAdapter<FileData?> =
        moshi.adapter(FileData::class.java, emptySet(), "pageData")

    @Volatile
    private var constructorRef: Constructor<PdfData>? = null

    override fun fromJson(reader: JsonReader): PdfData {
        var pageName: String? = null
        var pageData: FileData? = null
        var thumbnailData: FileData? = null
        var coverImage: FileData? = null
        // Bit 0 stands for pageName and bits 1 to 3 for the three FileData fields; each bit is
        // cleared when its key is read, even if the value is null.
        var constructorMask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    pageName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("pageName", "pageName", reader)
                    constructorMask = constructorMask and 1.inv()
                }
                1 -> {
                    pageData = nullableFileDataAdapter.fromJson(reader)
                    constructorMask = constructorMask and 2.inv()
                }
                2 -> {
                    thumbnailData = nullableFileDataAdapter.fromJson(reader)
                    constructorMask = constructorMask and 4.inv()
                }
                3 -> {
                    coverImage = nullableFileDataAdapter.fromJson(reader)
                    constructorMask = constructorMask and 8.inv()
                }
            }
        }

        reader.endObject()
        // -16 means all four keys came in. With only "pageName" and "thumbnail" the mask is -1 &
        // ~1 & ~4 = -6, so pageData and coverImage take their null defaults while pageName and
        // thumbnailData keep the values read.
        return if (constructorMask == -16) {
            PdfData(
                pageName!!,
                pageData,
                thumbnailData,
                coverImage,
            )
        } else {
            val localConstructor: Constructor<PdfData> = constructorRef ?: PdfData::class.java.getDeclaredConstructor(
                String::class.java,
                FileData::class.java,
                FileData::class.java,
                FileData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also {
                // Storing the constructor here means the reflective lookup runs only on the first
                // read that lacks a key.
                constructorRef = it
            }

            localConstructor.newInstance(
                pageName,
                pageData,
                thumbnailData,
                coverImage,
                constructorMask,
                null,
            )
        }
    }

    /**
     * A null PdfData throws, while null FileData fields inside it are handed to the nullable
     * adapter rather than skipped.
     */
    override fun toJson(writer: JsonWriter, value_: PdfData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("pageName")
        stringAdapter.toJson(writer, value_.pageName)

        writer.name("pageSha256")
        nullableFileDataAdapter.toJson(writer, value_.pageData)

        writer.name("thumbnail")
        nullableFileDataAdapter.toJson(writer, value_.thumbnailData)

        writer.name("coverImage")
        nullableFileDataAdapter.toJson(writer, value_.coverImage)

        writer.endObject()
    }

    /**
     * A capacity of 29 is the exact length of the result: 21 characters of prefix, 7 for "PdfData"
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("PdfData").append(')')
    }
}
