/*
 * Converts KeywordResponse to and from JSON for Moshi. fromJson matches each key against a fixed
 * options table and decodes its value with one of three delegate adapters, each shared by
 * properties of the same type. It records which keys it has seen in a bitmask. When all six keys
 * appear it calls the plain constructor. Otherwise it finds the Kotlin defaults constructor by
 * reflection, caches it in a volatile field, and passes it the mask so that absent properties take
 * their declared defaults. toJson writes all six keys in a fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("UNCHECKED_CAST")
class KeywordResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<KeywordResponse>() {

    /**
     * The index order here is the when-branch number in fromJson and also the mask bit: code is
     * bit 0, through followTagsLimit at bit 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "message",
        "tags",
        "defaultTags",
        "aovisitorid",
        "followTagsLimit"
    )

    /**
     * Serves both code and followTagsLimit; the last argument only names the lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet<Nothing>(),
        "code"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet<Nothing>(),
        "message"
    )

    /**
     * Decodes both tags and defaultTags.
     */
    private val listOfTagDetailAdapter: JsonAdapter<List<TagDetail>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            TagDetail::class.java
        ),
        emptySet<Nothing>(),
        "tags"
    )

    @Volatile
    private var constructorRef: Constructor<KeywordResponse>? = null

    /**
     * Capacity 37 is the exact length of the built text: 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(")
        append("KeywordResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): KeywordResponse {
        var mask0 = -1

        // The Int slots start at 0 rather than null because, when their key is absent, the
        // reflective call passes them to primitive parameters, where null would fail to unbox.
        var code: Int? = 0
        var message: String? = null
        var tags: List<TagDetail>? = null
        var defaultTags: List<TagDetail>? = null
        var aoVisitorId: String? = null
        var followTagsLimit: Int? = 0
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit is simply cleared again.
            when (reader.selectName(options)) {
                0 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        // A JSON null is rejected rather than treated as absent, so defaults apply
                        // only to missing keys.
                        throw Util.unexpectedNull(
                            "code",
                            "code",
                            reader
                        )
                    }
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    message = stringAdapter.fromJson(reader)
                    if (message == null) {
                        throw Util.unexpectedNull(
                            "message",
                            "message",
                            reader
                        )
                    }
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    tags = listOfTagDetailAdapter.fromJson(reader)
                    if (tags == null) {
                        throw Util.unexpectedNull(
                            "tags",
                            "tags",
                            reader
                        )
                    }
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    defaultTags = listOfTagDetailAdapter.fromJson(reader)
                    if (defaultTags == null) {
                        throw Util.unexpectedNull(
                            "defaultTags", "defaultTags",
                            reader
                        )
                    }
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    aoVisitorId = stringAdapter.fromJson(reader)
                    if (aoVisitorId == null) {
                        // The property name and the JSON name differ here, so the error reports
                        // both.
                        throw Util.unexpectedNull(
                            "aoVisitorId",
                            "aovisitorid",
                            reader
                        )
                    }
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    followTagsLimit = intAdapter.fromJson(reader)
                    if (followTagsLimit == null) {
                        throw Util.unexpectedNull(
                            "followTagsLimit",
                            "followTagsLimit",
                            reader
                        )
                    }
                    mask0 = mask0 and 32.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Starting from -1, each key seen clears its bit, so seeing all six leaves 0xffffffc0.
        // With only code and tags present the mask is 0xfffffffa. Bits 1, 3, 4 and 5 stay set, and
        // the defaults constructor fills message, defaultTags, aoVisitorId and followTagsLimit
        // from their declared defaults.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return KeywordResponse(
                code!!,
                message!!,
                tags!!,
                defaultTags!!,
                aoVisitorId!!,
                followTagsLimit!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<KeywordResponse> =
                this.constructorRef ?: KeywordResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter that sets the synthetic constructor
            // apart from the plain one.
            return localConstructor.newInstance(
                code,
                message,
                tags,
                defaultTags,
                aoVisitorId,
                followTagsLimit,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: KeywordResponse?) {
        // Null is refused; callers who need it must wrap the adapter with nullSafe(), as the
        // message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every property is written, including those equal to their defaults.
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value.code)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("tags")
        listOfTagDetailAdapter.toJson(writer, value.tags)
        writer.name("defaultTags")
        listOfTagDetailAdapter.toJson(writer, value.defaultTags)
        writer.name("aovisitorid")
        stringAdapter.toJson(writer, value.aoVisitorId)
        writer.name("followTagsLimit")
        intAdapter.toJson(writer, value.followTagsLimit)
        writer.endObject()
    }
}
