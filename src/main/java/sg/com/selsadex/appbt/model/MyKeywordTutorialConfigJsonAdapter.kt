/*
 * Reads and writes MyKeywordTutorialConfig as a JSON object with three string keys, using one
 * Moshi string adapter. fromJson clears one mask bit for each key it reads. If all three keys
 * arrived, it calls the primary constructor. Otherwise it calls Kotlin's default-argument
 * constructor with the mask; that constructor is found by reflection and cached. Missing values
 * then take their empty-string defaults.
 */
package sg.com.selsadex.appbt.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MyKeywordTutorialConfigJsonAdapter(moshi: Moshi) : JsonAdapter<MyKeywordTutorialConfig>() {
    /**
     * The key order fixes the selectName results 0 to 2 handled in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "tutorialLabel",
                    "youtubeUrl",
                    "youtubeId")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "tutorialLabel")

    /**
     * Set on the first call that needs defaults and reused after that; volatile so other threads
     * see the stored constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MyKeywordTutorialConfig>? = null

    override fun toString(): String =
            "GeneratedJsonAdapter(MyKeywordTutorialConfig)"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): MyKeywordTutorialConfig {
        reader.beginObject()
        var tutorialLabel: String? = null
        var youtubeUrl: String? = null
        var youtubeId: String? = null
        // Bits 0, 1 and 2 start set and stand for tutorialLabel, youtubeUrl and youtubeId; a
        // cleared bit means that key was read with a non-null string.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and its value ignores unknown fields and keeps the reader
                    // on the next key.
                    reader.skipValue()
                }
                0 -> {
                    tutorialLabel = stringAdapter.fromJson(reader)
                    // An explicit JSON null throws here instead of taking the empty-string
                    // default, and the same holds for the other two keys.
                    if (tutorialLabel == null) {
                        throw Util.unexpectedNull("tutorialLabel", "tutorialLabel", reader)
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    youtubeUrl = stringAdapter.fromJson(reader)
                    if (youtubeUrl == null) {
                        throw Util.unexpectedNull("youtubeUrl", "youtubeUrl", reader)
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    youtubeId = stringAdapter.fromJson(reader)
                    if (youtubeId == null) {
                        throw Util.unexpectedNull("youtubeId", "youtubeId", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, meaning every key was read. With only
        // youtubeId present, the mask is -1 & ~4 = -5, so the else branch runs and the first two
        // properties become empty strings.
        return if (mask0 == -8) {
            MyKeywordTutorialConfig(
                    tutorialLabel!!,
                    youtubeUrl!!,
                    youtubeId!!)
        } else {
            val localConstructor: Constructor<MyKeywordTutorialConfig>? =
                    this.constructorRef ?:
                    MyKeywordTutorialConfig::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                        this.constructorRef = it
                    }
            // The nulls passed for absent keys are ignored because their mask bits are set; the
            // final null fills the marker parameter.
            localConstructor!!.newInstance(
                    tutorialLabel,
                    youtubeUrl,
                    youtubeId,
                    mask0,
                    null
            )
        }
    }

    /**
     * Writes all three keys, including empty strings, under the same names fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: MyKeywordTutorialConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tutorialLabel")
        stringAdapter.toJson(writer, value_.tutorialLabel)
        writer.name("youtubeUrl")
        stringAdapter.toJson(writer, value_.youtubeUrl)
        writer.name("youtubeId")
        stringAdapter.toJson(writer, value_.youtubeId)
        writer.endObject()
    }
}
