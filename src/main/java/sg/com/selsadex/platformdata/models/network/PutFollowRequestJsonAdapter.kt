/*
 * Converts PutFollowRequest to and from a JSON object whose only key is "tags", decoded as a list
 * of TagDetail. Reading skips unknown keys and records in a mask whether "tags" appeared. If it
 * did, the plain constructor is used. Otherwise a cached reflective constructor receives the mask
 * so tags takes its empty-list default.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [PutFollowRequest].
 *
 */
class PutFollowRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PutFollowRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags")
    /**
     * Built from the parameterized type List<TagDetail>, so each element is converted by whatever
     * adapter Moshi supplies for TagDetail.
     */
    private val listOfTagDetailAdapter: JsonAdapter<List<TagDetail>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, TagDetail::class.java),
        emptySet(),
        "tags"
    )
    @Volatile
    private var constructorRef: Constructor<PutFollowRequest>? = null

    override fun fromJson(reader: JsonReader): PutFollowRequest {
        var tags: List<TagDetail>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    tags = listOfTagDetailAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "tags", "tags", reader
                        )
                    // With only one defaultable field, reading it clears the whole mask rather
                    // than a single bit.
                    mask = 0
                }
            }
        }
        reader.endObject()

        // The mask stays -1 when "tags" is absent or the object is empty. The synthetic
        // constructor then sees bit 0 set and uses listOf().
        return if (mask == 0) {
            PutFollowRequest(tags!!)
        } else {
            val constructor = constructorRef
                ?: PutFollowRequest::class.java.getDeclaredConstructor(
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply { constructorRef = this }
            constructor.newInstance(
                tags, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PutFollowRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        listOfTagDetailAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(PutFollowRequest)") }
    }
}
