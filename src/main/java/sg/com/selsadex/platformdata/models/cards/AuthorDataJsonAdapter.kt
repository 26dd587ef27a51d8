/*
 * Converts AuthorData to and from a JSON object with nine keys using Moshi. fromJson accepts the
 * keys in any order, rejects explicit JSON nulls, skips unknown keys, and records which keys it
 * saw in a bit mask. When all nine keys appear it calls the primary constructor directly.
 * Otherwise it reflectively calls Kotlin's synthetic default-arguments constructor, so parameters
 * for missing keys take their declared defaults. toJson always writes every property, and the
 * reflected constructor is cached in a volatile field shared by all calls.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AuthorDataJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorData>() {

    /**
     * selectName returns a key's index in this list, so the order must match the when branches 0
     * to 8 in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "position",
        "description",
        "imageUrl",
        "email",
        "twitter",
        "isFollowed",
        "urlPath"
    )

    /**
     * One string adapter serves all seven string keys; the name argument only labels the adapter.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isFollowed")

    /**
     * Volatile makes a constructor looked up on one thread visible to others; a race between
     * threads can only repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<AuthorData>? = null

    override fun fromJson(reader: JsonReader): AuthorData {
        // These start as 0L and false rather than null because the defaults constructor takes a
        // primitive long and boolean, and null cannot be passed there; when the key is missing,
        // the mask bit tells Kotlin to ignore these placeholders.
        var idField: Long? = 0L
        var nameField: String? = null
        var positionField: String? = null
        var descriptionField: String? = null
        var imageUrlField: String? = null
        var emailField: String? = null
        var twitterField: String? = null
        var isFollowedField: Boolean? = false
        var urlPathField: String? = null
        // All bits start set, and key i clears bit i (id is bit 0, urlPath is bit 8); for example,
        // reading only id and name gives -1 and -2 and -3, which is -4.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    idField = longAdapter.fromJson(reader)
                    if (idField == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    // 0xfffffffe is -2, which clears bit 0; the later constants -9, -17 and so on
                    // are the same pattern for bits 3, 4 and onward.
                    mask = mask and 0xfffffffe.toInt()
                }

                1 -> {
                    nameField = stringAdapter.fromJson(reader)
                    if (nameField == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    positionField = stringAdapter.fromJson(reader)
                    if (positionField == null) {
                        throw Util.unexpectedNull("position", "position", reader)
                    }
                    mask = mask and 0xfffffffb.toInt()
                }

                3 -> {
                    descriptionField = stringAdapter.fromJson(reader)
                    if (descriptionField == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                    mask = mask and -9
                }

                4 -> {
                    imageUrlField = stringAdapter.fromJson(reader)
                    if (imageUrlField == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                    mask = mask and -17
                }

                5 -> {
                    emailField = stringAdapter.fromJson(reader)
                    if (emailField == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                    mask = mask and -33
                }

                6 -> {
                    twitterField = stringAdapter.fromJson(reader)
                    if (twitterField == null) {
                        throw Util.unexpectedNull("twitter", "twitter", reader)
                    }
                    mask = mask and -65
                }

                7 -> {
                    isFollowedField = booleanAdapter.fromJson(reader)
                    if (isFollowedField == null) {
                        throw Util.unexpectedNull("isFollowed", "isFollowed", reader)
                    }
                    mask = mask and -129
                }

                8 -> {
                    urlPathField = stringAdapter.fromJson(reader)
                    if (urlPathField == null) {
                        throw Util.unexpectedNull("urlPath", "urlPath", reader)
                    }
                    mask = mask and -257
                }

                -1 -> {
                    // Index -1 means the key is not in options, so the name and its whole value,
                    // even a nested object, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with bits 0 to 8 cleared, meaning all nine keys were read and none was null,
        // so none of the !! below can throw.
        if (mask == -512) {
            return AuthorData(
                idField!!,
                nameField!!,
                positionField!!,
                descriptionField!!,
                imageUrlField!!,
                emailField!!,
                twitterField!!,
                isFollowedField!!,
                urlPathField!!
            )
        } else {
            // Reading the volatile field once into a local avoids a second read that another
            // thread could change.
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                this.constructorRef = AuthorData::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            }

            // The mask's set bits mark parameters that take their defaults, and null fills the
            // trailing marker parameter; for example, if every key but twitter is present, the
            // mask is -512 plus 64, or -448.
            return constructorRef!!.newInstance(
                idField,
                nameField,
                positionField,
                descriptionField,
                imageUrlField,
                emailField,
                twitterField,
                isFollowedField,
                urlPathField,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: AuthorData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, so this output always comes back through the all-keys branch of
        // fromJson.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("position")
        stringAdapter.toJson(writer, value_.position)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("twitter")
        stringAdapter.toJson(writer, value_.twitter)
        writer.name("isFollowed")
        booleanAdapter.toJson(writer, value_.isFollowed)
        writer.name("urlPath")
        stringAdapter.toJson(writer, value_.urlPath)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(32)
        .append("GeneratedJsonAdapter(").append("AuthorData").append(')')
        .toString()
}
