/*
 * Converts BulletPoints to and from JSON objects with a single nullable "point" key. fromJson
 * skips unknown keys and notes in a one-bit mask whether "point" appeared. It uses the direct
 * constructor when the key appeared and the cached reflective default-argument constructor when it
 * did not. toJson writes "point" back.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BulletPointsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BulletPoints>() {
    private val options: JsonReader.Options = JsonReader.Options.of("point")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "point")

    @Volatile
    private var constructorRef: Constructor<BulletPoints>? = null

    /**
     * Capacity 34 is the exact length of "GeneratedJsonAdapter(BulletPoints)".
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("BulletPoints").append(')') }

    override fun fromJson(reader: JsonReader): BulletPoints {
        var point: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    point = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading "point" clears bit 0, giving 0xfffffffe. So {} yields point = "" from the
        // default, {"point": null} yields null, and {"point": "a"} yields "a". Only the first of
        // these goes through reflection.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters were read, invoke the constructor directly.
            return BulletPoints(
                point,
            )
        } else {
            // The lookup needs the String parameter, then the int mask, then the marker, matching
            // the arguments passed to newInstance below.
            val localConstructor: Constructor<BulletPoints> = this.constructorRef ?:
            BulletPoints::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            return localConstructor.newInstance(
                point,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BulletPoints?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("point")
        nullableStringAdapter.toJson(writer, value_.point)
        writer.endObject()
    }
}
