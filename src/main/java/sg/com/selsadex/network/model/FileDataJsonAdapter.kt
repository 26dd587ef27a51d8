/*
 * Reads and writes FileData as a JSON object with the string fields "filename", "url" and
 * "checksum". fromJson accepts the names in any order, skips unknown names and throws on an
 * explicit null for any of the three fields; each field it reads clears its own bit in a mask. If
 * all three were read, the primary constructor is called; otherwise a cached reflective
 * constructor gets the mask, so unread fields take their empty-string defaults. toJson writes the
 * three fields in a fixed order and rejects a null value.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FileDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FileData>() {

    private val options: JsonReader.Options = JsonReader.Options.of("filename", "url", "checksum")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "filename")

    override fun toString(): String = "GeneratedJsonAdapter(${"FileData"})"

    @Volatile
    private var constructorRef: Constructor<FileData>? = null

    override fun fromJson(reader: JsonReader): FileData {
        var filename: String? = null
        var url: String? = null
        var checksum: String? = null
        // Bit 0 is filename, bit 1 is url and bit 2 is checksum; a bit that is still set means
        // that field was not read.
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    filename = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "filename", "filename", reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
                        reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    checksum = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "checksum", "checksum", reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 (-8) has all three low bits cleared. Reading only filename and checksum
        // leaves 0xfffffffa (-6), so url still has bit 1 set and becomes "" through the
        // constructor below.
        if (_mask == 0xfffffff8.toInt()) {
            // Every property was read, so the primary constructor can be called directly
            return FileData(
                filename = filename as String,
                url = url as String,
                checksum = checksum as String
            )
        }
        // Looked up once and stored in constructorRef; a concurrent first call may repeat the
        // lookup and overwrite the field with an equal constructor.
        val localConstructor: Constructor<FileData> = this.constructorRef ?:
        FileData::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(filename, url, checksum, _mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: FileData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filename")
        stringAdapter.toJson(writer, value_.filename)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("checksum")
        stringAdapter.toJson(writer, value_.checksum)
        writer.endObject()
    }
}
