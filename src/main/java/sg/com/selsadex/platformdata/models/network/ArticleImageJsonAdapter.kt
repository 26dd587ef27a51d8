/*
 * Converts JSON objects to ArticleImage values and back through Moshi, covering thirteen String
 * and four Int properties. fromJson walks the object once. It matches each key against the options
 * list, reads the value with the shared string or int adapter, and clears that key's bit in a
 * 17-bit presence mask. Once the object closes, the mask decides between calling the primary
 * constructor directly and calling the defaults constructor, which is found by reflection once and
 * cached in constructorRef. toJson writes every property back under the same fixed set of keys.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to resolve the two delegate adapters during construction; it is
 * not kept as a field.
 */
class ArticleImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleImage>() {
    @Volatile
    private var constructorRef: Constructor<ArticleImage>? = null

    /**
     * selectName returns the position of the matched key in this list, so this order fixes both
     * the when branch and the mask bit for each property: caption is index 0 and bit 0, width is
     * index 16 and bit 16.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "caption", "copyright", "credit", "filename", "height", "id", "large", "medium",
        "name", "orientation", "rotator", "source", "square", "thumbnail", "url", "weight", "width",
    )
    /**
     * One String adapter, obtained with no qualifier annotations, serves all thirteen String
     * properties for both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "caption")
    /**
     * Shared in the same way by height, id, weight and width.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "height")

    override fun toString(): String {
        // Capacity 34 is the exact length of the result, GeneratedJsonAdapter(ArticleImage),
        // counted as 21 + 12 + 1 characters.
        return buildString(capacity = 34) {
            append("GeneratedJsonAdapter(")
            append("ArticleImage")
            append(")")
        }
    }

    override fun fromJson(reader: JsonReader): ArticleImage {
        var caption: String? = null
        var copyright: String? = null
        var credit: String? = null
        var filename: String? = null
        // The Int locals start at 0 rather than null because the reflective call below passes them
        // to primitive int parameters, where null would make newInstance throw
        // IllegalArgumentException. An absent key's 0 is never used, since its mask bit makes the
        // constructor take the default.
        var height: Int? = 0
        var id: Int? = 0
        var large: String? = null
        var medium: String? = null
        var name: String? = null
        var orientation: String? = null
        var rotator: String? = null
        var source: String? = null
        var square: String? = null
        var thumbnail: String? = null
        var url: String? = null
        var weight: Int? = 0
        var width: Int? = 0
        // All 32 bits start set, meaning every property is still missing. Each key read clears its
        // own bit, and bits 17 to 31 are never touched.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys not in options are skipped together with their whole value, nested
                    // arrays and objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is rejected with the exception built by
                    // Util.unexpectedNull, which carries the property name and the reader's path.
                    // A repeated key simply overwrites the earlier value and clears the same bit
                    // again.
                    caption = stringAdapter.fromJson(reader)
                    if (caption == null) {
                        throw Util.unexpectedNull("caption", "caption", reader)
                    }
                    // 0xfffffffe has only bit 0 clear; each later branch clears the next bit, up
                    // to 0xfffeffff for bit 16.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    copyright = stringAdapter.fromJson(reader)
                    if (copyright == null) {
                        throw Util.unexpectedNull("copyright", "copyright", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    credit = stringAdapter.fromJson(reader)
                    if (credit == null) {
                        throw Util.unexpectedNull("credit", "credit", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    filename = stringAdapter.fromJson(reader)
                    if (filename == null) {
                        throw Util.unexpectedNull("filename", "filename", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    height = intAdapter.fromJson(reader)
                    if (height == null) {
                        throw Util.unexpectedNull("height", "height", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    large = stringAdapter.fromJson(reader)
                    if (large == null) {
                        throw Util.unexpectedNull("large", "large", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    medium = stringAdapter.fromJson(reader)
                    if (medium == null) {
                        throw Util.unexpectedNull("medium", "medium", reader)
                    }
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    orientation = stringAdapter.fromJson(reader)
                    if (orientation == null) {
                        throw Util.unexpectedNull("orientation", "orientation", reader)
                    }
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    rotator = stringAdapter.fromJson(reader)
                    if (rotator == null) {
                        throw Util.unexpectedNull("rotator", "rotator", reader)
                    }
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    source = stringAdapter.fromJson(reader)
                    if (source == null) {
                        throw Util.unexpectedNull("source", "source", reader)
                    }
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    square = stringAdapter.fromJson(reader)
                    if (square == null) {
                        throw Util.unexpectedNull("square", "square", reader)
                    }
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                    if (thumbnail == null) {
                        throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                    }
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    url = stringAdapter.fromJson(reader)
                    if (url == null) {
                        throw Util.unexpectedNull("url", "url", reader)
                    }
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    weight = intAdapter.fromJson(reader)
                    if (weight == null) {
                        throw Util.unexpectedNull("weight", "weight", reader)
                    }
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> {
                    width = intAdapter.fromJson(reader)
                    if (width == null) {
                        throw Util.unexpectedNull("width", "width", reader)
                    }
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffe0000 is -1 with the low 17 bits cleared, which happens only when every one of the
        // 17 keys appeared. For example, input with only caption and url leaves 0xffffbffe (bits 0
        // and 14 clear), so the else branch runs and the other fifteen properties take their
        // defaults.
        if (mask0 == 0xfffe0000.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ArticleImage(
                caption = caption as String,
                copyright = copyright as String,
                credit = credit as String,
                filename = filename as String,
                height = height as Int,
                id = id as Int,
                large = large as String,
                medium = medium as String,
                name = name as String,
                orientation = orientation as String,
                rotator = rotator as String,
                source = source as String,
                square = square as String,
                thumbnail = thumbnail as String,
                url = url as String,
                weight = weight as Int,
                width = width as Int,
            )
        } else {
            // The defaults constructor takes the 17 values, then the mask, then a marker parameter
            // that is passed null here. Each set bit in the mask selects the default for that
            // position.
            var localConstructor: Constructor<ArticleImage>? = this.constructorRef
            if (localConstructor == null) {
                // These types must mirror ArticleImage's parameter order exactly, using
                // javaPrimitiveType for the ints; any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                localConstructor = ArticleImage::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // A missing String property arrives here as null, and its set mask bit makes the
            // constructor replace it.
            return localConstructor.newInstance(
                caption, copyright, credit, filename, height, id, large, medium, name, orientation,
                rotator, source, square, thumbnail, url, weight, width, mask0, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ArticleImage?): Unit {
        // Writing a nullable ArticleImage requires the nullSafe() wrapper, which handles null
        // before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, default values included, under the same seventeen keys that
        // options accepts, so output from toJson reads back through fromJson.
        writer.beginObject()
        writer.name("caption")
        stringAdapter.toJson(writer, value_.caption)
        writer.name("copyright")
        stringAdapter.toJson(writer, value_.copyright)
        writer.name("credit")
        stringAdapter.toJson(writer, value_.credit)
        writer.name("filename")
        stringAdapter.toJson(writer, value_.filename)
        writer.name("height")
        intAdapter.toJson(writer, value_.height)
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("large")
        stringAdapter.toJson(writer, value_.large)
        writer.name("medium")
        stringAdapter.toJson(writer, value_.medium)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("orientation")
        stringAdapter.toJson(writer, value_.orientation)
        writer.name("rotator")
        stringAdapter.toJson(writer, value_.rotator)
        writer.name("source")
        stringAdapter.toJson(writer, value_.source)
        writer.name("square")
        stringAdapter.toJson(writer, value_.square)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("weight")
        intAdapter.toJson(writer, value_.weight)
        writer.name("width")
        intAdapter.toJson(writer, value_.width)
        writer.endObject()
    }
}
