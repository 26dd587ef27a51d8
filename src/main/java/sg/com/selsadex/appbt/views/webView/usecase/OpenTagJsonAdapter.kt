/*
 * Reads and writes OpenTag as a two-key JSON object. fromJson collects tag_id and tag_name, skips
 * unknown keys, and builds the object only after the whole JSON object is read, so both keys must
 * be present and non-null. toJson writes both keys in a fixed order and rejects a null value.
 */
package sg.com.selsadex.appbt.views.webView.usecase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OpenTagJsonAdapter(moshi: Moshi) : JsonAdapter<OpenTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag_id", "tag_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
	      emptySet(),
	      "tag_id")

    override fun toString(): String = "GeneratedJsonAdapter(OpenTag)"

    override fun fromJson(reader: JsonReader): OpenTag {
	reader.beginObject()
	var tag_id: String? = null
	var tag_name: String? = null
	while (reader.hasNext()) {
	    when (reader.selectName(options)) {
		0 -> {
		    // An explicit JSON null fails here at once, unlike a missing key, which fails only
		    // after endObject.
		    tag_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag_id",
			      "tag_id", reader)
		}
		1 -> {
		    tag_name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tag_name",
			      "tag_name", reader)
		}
		-1 -> {
		    reader.skipName()
		    reader.skipValue()
		}
	    }
	}
	reader.endObject()
	// Missing keys are reported only now, after unknown keys and the end of the object have been
	// consumed.
	return OpenTag(
		  tag_id = tag_id ?: throw Util.missingProperty("tag_id", "tag_id", reader),
		  tag_name = tag_name ?: throw Util.missingProperty("tag_name", "tag_name", reader)
	)
    }

    override fun toJson(writer: JsonWriter, value_: OpenTag?) {
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}

	writer.beginObject()
	writer.name("tag_id")
	stringAdapter.toJson(writer, value_.tag_id)

	writer.name("tag_name")
	stringAdapter.toJson(writer, value_.tag_name)

	writer.endObject()
    }
}
