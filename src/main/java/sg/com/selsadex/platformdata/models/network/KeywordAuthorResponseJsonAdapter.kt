/*
 * Converts KeywordAuthorResponse to and from JSON with Moshi, mapping each of the six JSON names
 * to one constructor parameter. fromJson reads names through a fixed Options table and records in
 * a bit mask which properties appeared. It then calls the primary constructor, or, when something
 * is missing, the Kotlin defaults constructor, which it finds by reflection and caches in
 * constructorRef. toJson writes every property back in the same order through the same three
 * delegate adapters.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class KeywordAuthorResponseJsonAdapter(moshi: Moshi) : JsonAdapter<KeywordAuthorResponse>() {
    /**
     * Order here must match the when branches in fromJson, since selectName returns the position
     * of the matched name, or -1 for a name not in the table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message", "authors",
            "defaultAuthors", "aovisitorid", "followAuthorsLimit")

    /**
     * Shared by code and followAuthorsLimit, just as stringAdapter serves both message and
     * aoVisitorId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val listOfAuthorAdapter: JsonAdapter<List<Author>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Author::class.java), emptySet(),
                    "authors")

    /**
     * Looked up on the first object with a missing property and reused after that; volatile so
     * other threads see the stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<KeywordAuthorResponse>? = null

    public override fun fromJson(reader: JsonReader): KeywordAuthorResponse {
        // Starts with every bit set; reading a property clears its bit, so a bit still set at the
        // end marks that property as absent and needing its default.
        var mask0 = -1
        var code: Int? = 0
        var message: String? = null
        var authors: List<Author>? = null
        var defaultAuthors: List<Author>? = null
        var aoVisitorId: String? = null
        var followAuthorsLimit: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown names are dropped together with their values, so extra fields in the
                    // response do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here instead of falling back to the default;
                    // only an absent key gets the default. A repeated key overwrites the earlier
                    // value.
                    code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
                            reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    authors = listOfAuthorAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("authors", "authors", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    defaultAuthors = listOfAuthorAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("defaultAuthors", "defaultAuthors", reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    aoVisitorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aoVisitorId",
                            "aovisitorid", reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    followAuthorsLimit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("followAuthorsLimit",
                            "followAuthorsLimit", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
            }
        }
        reader.endObject()
        // All six properties present: call the primary constructor directly
        return if (mask0 == 0xffffffc0.toInt()) {
            KeywordAuthorResponse(
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    (code as java.lang.Integer).toInt(),
                    message as String,
                    authors as List<Author>,
                    defaultAuthors as List<Author>,
                    aoVisitorId as String,
                    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                    (followAuthorsLimit as java.lang.Integer).toInt())
        } else {
            // Example: JSON with only code and authors clears bits 0 and 2, giving 0xfffffffa.
            // Bits 1, 3, 4 and 5 stay set, so message, defaultAuthors, aoVisitorId and
            // followAuthorsLimit take their declared defaults.
            val localConstructor: Constructor<KeywordAuthorResponse> = this.constructorRef ?:
            KeywordAuthorResponse::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, List::class.java, List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The last two arguments are the mask and a null marker. The nulls and zero
            // placeholders passed for absent properties are not kept, because their mask bits tell
            // the constructor to use the defaults.
            localConstructor.newInstance(code, message, authors, defaultAuthors, aoVisitorId, followAuthorsLimit,
                    mask0, null)
        }
    }

    /**
     * Writes all six names even when a list or string is empty, so the output object always
     * carries every key.
     */
    public override fun toJson(writer: JsonWriter, value_: KeywordAuthorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("authors")
        listOfAuthorAdapter.toJson(writer, value_.authors)
        writer.name("defaultAuthors")
        listOfAuthorAdapter.toJson(writer, value_.defaultAuthors)
        writer.name("aovisitorid")
        stringAdapter.toJson(writer, value_.aoVisitorId)
        writer.name("followAuthorsLimit")
        intAdapter.toJson(writer, value_.followAuthorsLimit)
        writer.endObject()
    }

    /**
     * Capacity 43 is the exact length of the text: 21 + 21 + 1 characters.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("KeywordAuthorResponse").append(')')
    }
}
