/*
 * Converts PodcastProgramInfoData to and from JSON objects with Moshi, reading and writing all six
 * string fields through one shared String adapter. fromJson collects the keys it finds into locals
 * and records in a bitmask which ones were seen. When every key was present it calls the plain
 * constructor. Otherwise it passes the mask to the class's default-arguments constructor, looked
 * up by reflection and cached in constructorRef, so absent fields take their declared empty-string
 * defaults. toJson writes all six keys in a fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "DEPRECATION")
class PodcastProgramInfoDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PodcastProgramInfoData>() {
    /**
     * The key order here fixes the indexes selectName returns, from id at 0 to shareUrl at 5, and
     * these must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "name", "description", "imageUrl", "modifiedAtUtc",
        "shareUrl",
    )

    /**
     * One String adapter serves all six fields, since they share a type and carry no qualifier
     * annotations.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id",
    )

    @Volatile
    private var constructorRef: Constructor<PodcastProgramInfoData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PodcastProgramInfoData)"

    override fun fromJson(reader: JsonReader): PodcastProgramInfoData {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var imageUrl: String? = null
        var modifiedAtUtc: String? = null
        var shareUrl: String? = null
        // Starts with every bit set, and bit i is cleared once key i is read; a bit still set
        // later tells the defaults constructor to use that parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A JSON null for a key that is present is rejected with an error naming the
                    // property and reader path, rather than falling back to the default; the other
                    // five keys behave the same way.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                    // Clears bit 0; a repeated key just overwrites the value and clears the same
                    // bit again.
                    mask = mask and 1.inv()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) throw Util.unexpectedNull(
                        "description",
                        "description", reader,
                    )
                    mask = mask and 4.inv()
                }
                3 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    modifiedAtUtc = stringAdapter.fromJson(reader)
                    if (modifiedAtUtc == null) throw Util.unexpectedNull(
                        "modifiedAtUtc",
                        "modifiedAtUtc", reader,
                    )
                    mask = mask and 16.inv()
                }
                5 -> {
                    shareUrl = stringAdapter.fromJson(reader)
                    if (shareUrl == null) throw Util.unexpectedNull("shareUrl", "shareUrl", reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // payload are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equality holds only when every key was read: -1 with bits 0 to 5 cleared is
        // 0xffffffc0, so the non-null assertions below cannot fail.
        if (mask == 0xffffffc0.toInt()) {
            return PodcastProgramInfoData(
                id = id!!,
                name = name!!,
                description = description!!,
                imageUrl = imageUrl!!,
                modifiedAtUtc = modifiedAtUtc!!,
                shareUrl = shareUrl!!,
            )
        } else {
            // The lookup signature lists the six strings, then the int mask and the marker type
            // that Kotlin adds to constructors with default arguments.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PodcastProgramInfoData> =
                this@PodcastProgramInfoDataJsonAdapter.constructorRef
                    ?: PodcastProgramInfoData::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also {
                        this@PodcastProgramInfoDataJsonAdapter.constructorRef = it
                    }
            // For example, if only id and name were read, mask is 0xfffffffc, and bits 2 to 5 make
            // the constructor replace the nulls passed for description through shareUrl with empty
            // strings; the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id,
                name,
                description,
                imageUrl,
                modifiedAtUtc,
                shareUrl,
                mask,
                null,
                /* DefaultConstructorMarker */
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PodcastProgramInfoData?,
    ) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written, empty strings included, so a key missing on input comes back out
        // as an empty string.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(
            writer,
            value_.id,
        )
        writer.name("name")
        stringAdapter.toJson(
            writer,
            value_.name,
        )
        writer.name("description")
        stringAdapter.toJson(
            writer,
            value_.description,
        )
        writer.name("imageUrl")
        stringAdapter.toJson(
            writer,
            value_.imageUrl,
        )
        writer.name("modifiedAtUtc")
        stringAdapter.toJson(
            writer,
            value_.modifiedAtUtc,
        )
        writer.name("shareUrl")
        stringAdapter.toJson(
            writer,
            value_.shareUrl,
        )
        writer.endObject()
    }
}
