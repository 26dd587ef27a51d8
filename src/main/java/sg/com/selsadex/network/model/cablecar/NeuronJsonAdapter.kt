/*
 * Converts Neuron to and from JSON field by field through Moshi. Reading matches each name against
 * a fixed option list and hands the value to a list-of-maps or string adapter. It clears one bit
 * of a mask for every field it finds. The mask then picks either the plain constructor or Kotlin's
 * default-argument constructor, so absent fields take their declared defaults. Writing always
 * emits all four fields in the same order.
 */
package sg.com.selsadex.network.model.cablecar

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NeuronJsonAdapter(moshi: Moshi) : JsonAdapter<Neuron>() {
    /**
     * The option indexes 0 to 3 match the branches in fromJson, so the order here must follow
     * them.
     */
    private val options = JsonReader.Options.of("browserEvents", "neuronId", "publication", "token")
    private val listOfMapOfStringAnyAdapter: JsonAdapter<List<Map<String, Any>>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)), emptySet(), "browserEvents")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "neuronId")

    /**
     * Volatile lets every thread see the cached reflective constructor once it is set.
     */
    @Volatile
    private var constructorRef: Constructor<Neuron>? = null

    override fun fromJson(reader: JsonReader): Neuron {
        reader.beginObject()
        var browserEvents: List<Map<String, Any>>? = null
        var neuronId: String? = null
        var publication: String? = null
        var token: String? = null
        // All bits start set; each field read clears its own bit, for example browserEvents clears
        // bit 0 and token clears bit 3.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a field throws instead of falling back to the
                    // default.
                    browserEvents = listOfMapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("browserEvents", "browserEvents", reader)
                    mask = mask and -1 - 1  // Adjust mask for 'browserEvents'
                }

                1 -> {
                    neuronId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("neuronId", "neuronId", reader)
                    mask = mask and -1 - 2  // Adjust mask for 'neuronId'
                }

                2 -> {
                    publication = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publication", "publication", reader)
                    mask = mask and -1 - 4  // Adjust mask for 'publication'
                }

                3 -> {
                    token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token", reader)
                    mask = mask and -1 - 8  // Adjust mask for 'token'
                }

                else -> {
                    // Unknown names and their values are skipped, so extra JSON keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Equal to 0xFFFFFFF0 only when all four fields were read, so every local is non-null.
        return if (mask == 0xFFFFFFF0.toInt()) {
            Neuron(browserEvents!!, neuronId!!, publication!!, token!!)
        } else {
            // If only neuronId was present, the mask is 0xFFFFFFFD; the set bits tell the
            // synthetic constructor to use defaults for the other three fields and to ignore their
            // null arguments.
            val localConstructor = constructorRef ?: Neuron::class.java.getDeclaredConstructor(
                List::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(browserEvents, neuronId, publication, token, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: Neuron?) {
        // Null values are rejected here; nullSafe() wraps the adapter to allow them.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()

        writer.name("browserEvents")
        listOfMapOfStringAnyAdapter.toJson(writer, value_.browserEvents)

        writer.name("neuronId")
        stringAdapter.toJson(writer, value_.neuronId)

        writer.name("publication")
        stringAdapter.toJson(writer, value_.publication)

        writer.name("token")
        stringAdapter.toJson(writer, value_.token)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Neuron)"
}
