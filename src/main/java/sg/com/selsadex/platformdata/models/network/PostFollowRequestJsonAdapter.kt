/*
 * Converts PostFollowRequest to and from JSON with Moshi, handing the tags array to a
 * List<TagDetail> adapter obtained from the Moshi instance. fromJson reads only the tags key,
 * ignores any others, and uses a one-bit mask to track whether tags was seen. A missing key sends
 * construction through the cached default-arguments constructor, so tags becomes an empty list.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class PostFollowRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PostFollowRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags")

    /**
     * Built from a parameterized List<TagDetail> type, so Moshi decodes each element with its
     * adapter for TagDetail.
     */
    private val listOfTagDetailAdapter: JsonAdapter<List<TagDetail>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            TagDetail::class.java), emptySet(), "tags")

    @Volatile
    private var constructorRef: Constructor<PostFollowRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PostFollowRequest)"

    override fun fromJson(reader: JsonReader): PostFollowRequest {
        var tags: List<TagDetail>? = null
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tags = listOfTagDetailAdapter.fromJson(reader)
                    if (tags == null) throw Util.unexpectedNull("tags", "tags", reader)
                    // With a single property the mask is set outright rather than and-ed, which
                    // gives the same result: bit 0 cleared, 0xfffffffe.
                    mask = 0xfffffffe.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only if tags was read and non-null; an object with no tags key leaves mask at -1
        // and takes the else branch.
        if (mask == 0xfffffffe.toInt()) {
            return PostFollowRequest(
                tags = tags!!,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PostFollowRequest> =
                this@PostFollowRequestJsonAdapter.constructorRef
                    ?: PostFollowRequest::class.java.getDeclaredConstructor(
                        List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this@PostFollowRequestJsonAdapter.constructorRef = it
                    }
            // Passing tags as null with mask -1, so bit 0 is set, makes the constructor use
            // emptyList() instead.
            return localConstructor.newInstance(
                tags,
                mask,
                null,
                // DefaultConstructorMarker
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PostFollowRequest?,
    ) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("tags")
        // Tags are written even when the list is empty, producing an empty JSON array.
        listOfTagDetailAdapter.toJson(
            writer,
            value_.tags,
        )
        writer.endObject()
    }
}
