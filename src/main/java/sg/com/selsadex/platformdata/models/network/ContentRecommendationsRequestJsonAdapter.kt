/*
 * Reads and writes ContentRecommendationsRequest as a JSON object whose keys match the property
 * names. fromJson collects each value into a local variable and builds the object only after the
 * closing brace, so every key is required. toJson writes the five keys in declaration order. One
 * String adapter serves all four string properties.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ContentRecommendationsRequestJsonAdapter(moshi: Moshi) :
	JsonAdapter<ContentRecommendationsRequest>() {

	/**
	 * selectName returns indexes 0 to 4 in this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of(
		"mysphw",
		"device_id",
		"user_subs_category",
		"trace_id",
		"exclusions"
	)

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(
		String::class.java, emptySet(),
		"mysphw"
	)

	private val listOfStringAdapter: JsonAdapter<List<String>> =
		moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
			"exclusions")

	/**
	 * 51 is the exact length of the result: 21 for the prefix, 29 for the class name and 1 for the
	 * closing parenthesis.
	 */
	override fun toString(): String =
		(51).let { capacity ->
			StringBuilder(capacity).apply {
				append("GeneratedJsonAdapter(").append("ContentRecommendationsRequest").append(')')
			}.toString()
		}

	override fun fromJson(reader: JsonReader): ContentRecommendationsRequest {

		// No bitmask is kept because no property has a default; a local that is still null means
		// its key was not seen.
		var mysphw = null as String?
		var device_id = null as String?
		var user_subs_category = null as String?
		var trace_id = null as String?
		var exclusions = null as List<String>?

		reader.beginObject()
		// If a key repeats, the later value overwrites the earlier one.
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An explicit JSON null fails here at once, while an absent key fails later at
					// construction.
					mysphw = stringAdapter.fromJson(reader) ?: throw unexpectedNull("mysphw",
						"mysphw",
						reader)

				}
				1 -> {
					device_id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("device_id",
						"device_id", reader)
				}
				2 -> {
					user_subs_category =
						stringAdapter.fromJson(reader) ?: throw unexpectedNull("user_subs_category",
							"user_subs_category", reader)
				}
				3 -> {
					trace_id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("trace_id",
						"trace_id",
						reader)
				}
				4 -> {
					exclusions = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("exclusions",
						"exclusions",
						reader)
				}
				-1 -> {

					// Unknown keys are skipped together with their values.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// The arguments are checked in written order, so {"mysphw":"a","device_id":"b"} reports
		// user_subs_category as the missing property.
		return ContentRecommendationsRequest(
			mysphw = mysphw ?: throw missingProperty("mysphw", "mysphw",
				reader),
			device_id = device_id ?: throw missingProperty("device_id", "device_id",
				reader),
			user_subs_category = user_subs_category ?: throw missingProperty("user_subs_category",
				"user_subs_category", reader),
			trace_id = trace_id ?: throw missingProperty("trace_id", "trace_id",
				reader),
			exclusions = exclusions ?: throw missingProperty("exclusions",
				"exclusions",
				reader)
		)
	}

	override fun toJson(writer: JsonWriter, value_: ContentRecommendationsRequest?) {
		// Null input throws; a caller who wants null written must wrap the adapter with
		// nullSafe().
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("mysphw")
		stringAdapter.toJson(writer, value_.mysphw)

		writer.name("device_id")
		stringAdapter.toJson(writer, value_.device_id)

		writer.name("user_subs_category")
		stringAdapter.toJson(writer, value_.user_subs_category)

		writer.name("trace_id")
		stringAdapter.toJson(writer, value_.trace_id)

		writer.name("exclusions")
		listOfStringAdapter.toJson(writer, value_.exclusions)

		writer.endObject()
	}

}
