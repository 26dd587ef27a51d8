/*
 * Reads and writes FollowAuthorsRequest as a JSON object with one key, authors, holding a list of
 * Author. fromJson tracks in a mask whether that key appeared; if so it calls the plain
 * constructor, otherwise it uses the cached default-argument constructor, so the list defaults to
 * empty. toJson always writes the authors key, delegating the list to an adapter built for
 * List<Author>.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FollowAuthorsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FollowAuthorsRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("authors")

    /**
     * The parameterized type makes Moshi supply a list adapter whose elements are handled by its
     * Author adapter.
     */
    private val listOfAuthorAdapter: JsonAdapter<List<Author>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Author::class.java), emptySet(),
        "authors")

    /**
     * Cached after the first lookup; volatile so other threads see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<FollowAuthorsRequest>? = null

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(FollowAuthorsRequest)")
    }

    override fun fromJson(reader: JsonReader): FollowAuthorsRequest {
        var authors: List<Author>? = null
        // A cleared bit marks a property read from the JSON
        var mask = -1
        return reader.run {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> {
                        // A JSON null for authors throws rather than yielding an empty list.
                        authors = listOfAuthorAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("authors", "authors", reader)
                        // With one property, clearing bit 0 gives -2 directly, the same as -1 and
                        // the inverse of 1.
                        mask = -2
                    }
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            // Only when authors was read is the plain constructor used and the assertion
            // guaranteed to pass.
            if (mask == -2) {
                FollowAuthorsRequest(authors!!)
            } else {
                // Reached only when authors is absent: mask stays -1, so this constructor receives
                // null and substitutes the empty-list default.
                val localConstructor: Constructor<FollowAuthorsRequest> =
                        this@FollowAuthorsRequestJsonAdapter.constructorRef ?:
                        FollowAuthorsRequest::class.java.getDeclaredConstructor(List::class.java,
                            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this@FollowAuthorsRequestJsonAdapter.constructorRef = it
                    }
                localConstructor.newInstance(authors, mask, null)
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: FollowAuthorsRequest?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run { 
            beginObject()
            this.name("authors")
            listOfAuthorAdapter.toJson(this, value_.authors)
            endObject()
        }
    }
}
