/*
 * Converts CoverData to and from a JSON object with the keys date, pageName, thumbnail, coverImage
 * and masterZip. The two strings and the three file entries go through adapters obtained once from
 * the Moshi instance. Reading records in a bit mask which keys appeared, then builds the object
 * either directly or through a cached reflective constructor that lets Kotlin fill in the absent
 * ones. Writing emits every key in a fixed order.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CoverDataJsonAdapter(moshi: Moshi) : JsonAdapter<CoverData>() {
    /**
     * selectName returns the index into this list, so the order must match the numbered when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "pageName",
            "thumbnail", "coverImage", "masterZip")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "date")

    private val nullableFileDataAdapter: JsonAdapter<FileData?> =
            moshi.adapter(FileData::class.java, emptySet(), "thumbnailData")

    /**
     * Looked up on the first read that misses a key and reused afterwards; concurrent first reads
     * may each look it up, and either result works.
     */
    @Volatile
    private var constructorRef: Constructor<CoverData>? = null

    override fun fromJson(reader: JsonReader): CoverData {
        var date: String? = null
        var pageName: String? = null
        var thumbnailData: FileData? = null
        var coverImage: FileData? = null
        var masterZip: FileData? = null
        // All 32 bits start set, and each recognised key clears its own bit, from date at bit 0 to
        // masterZip at bit 4, so a bit still set later means that key never appeared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws here instead of being stored, which keeps date non-null
                    // for the direct constructor call below.
                    date = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("date",
                            "date", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    pageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageName",
                            "pageName", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    // Unlike the two string keys, an explicit null is kept as null and still
                    // counts as present.
                    thumbnailData = nullableFileDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    coverImage = nullableFileDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    masterZip = nullableFileDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
            }
        }
        reader.endObject()
        // The direct path needs all five low bits cleared: -1 with bits 0 to 4 cleared gives
        // 0xffffffe0, and by then date and pageName hold non-null strings.
        if (mask0 == 0xffffffe0.toInt()) {
            return CoverData(date!!, pageName!!, thumbnailData, coverImage, masterZip)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CoverData> =
                    this.constructorRef ?:
                    CoverData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                            FileData::class.java, FileData::class.java, FileData::class.java, Int::class.javaPrimitiveType!!,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // The trailing mask tells the Kotlin defaults constructor which arguments to replace
            // with declared defaults. JSON holding only date and pageName leaves mask0 at
            // 0xfffffffc, so the three file parameters are defaulted, and the final null fills the
            // marker slot.
            return localConstructor.newInstance(date, pageName, thumbnailData, coverImage, masterZip, mask0, null)
        }
    }

    /**
     * A null value throws, so callers must wrap the adapter in nullSafe() to write nulls; whether
     * a null file entry appears in the output is left to the writer's null setting.
     */
    override fun toJson(writer: JsonWriter, value_: CoverData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value_.date)
        writer.name("pageName")
        stringAdapter.toJson(writer, value_.pageName)
        writer.name("thumbnail")
        nullableFileDataAdapter.toJson(writer, value_.thumbnailData)
        writer.name("coverImage")
        nullableFileDataAdapter.toJson(writer, value_.coverImage)
        writer.name("masterZip")
        nullableFileDataAdapter.toJson(writer, value_.masterZip)
        writer.endObject()
    }

    /**
     * 31 is the exact length: 21 prefix characters, 9 for CoverData and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("CoverData").append(')') }
}
