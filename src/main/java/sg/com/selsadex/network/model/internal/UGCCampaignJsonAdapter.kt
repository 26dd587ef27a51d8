/*
 * Converts between a JSON object and a UGCCampaign, using a nullable string adapter for
 * clickableText and title and a non-null one for the other four fields. fromJson clears one mask
 * bit for each of the six names it reads, builds the object directly when all six are present, and
 * otherwise calls a cached defaults constructor with the mask. toJson writes all six names in the
 * order of the options table.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UGCCampaignJsonAdapter(
	moshi: Moshi
) : JsonAdapter<UGCCampaign>() {
	/**
	 * The when indices in fromJson follow this order, from 0 for clickableText to 5 for type.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("clickableText", "mailId",
			"mailTitle", "mailBody", "title", "type")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "clickableText")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"mailId")

	@Volatile
	private var constructorRef: Constructor<UGCCampaign>? = null

	override fun toString(): String = buildString(33) {
		append("GeneratedJsonAdapter(").append("UGCCampaign").append(')')
	}

	override fun fromJson(reader: JsonReader): UGCCampaign {
		var clickableText: String? = null
		var mailId: String? = null
		var mailTitle: String? = null
		var mailBody: String? = null
		var title: String? = null
		var type: String? = null
		// -1 has every bit set, so a field that never appears keeps its bit and takes its declared
		// default.
		var mask: Int = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> { 
				// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// An explicit JSON null is kept and still clears the bit, so the result is
					// null and not the class default.
					clickableText = nullableStringAdapter.fromJson(reader)
					mask = mask and 0xfffffffe.toInt()
				}
				1 -> {
					// Non-null fields throw when the JSON value is null.
					mailId = stringAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("mailId", "mailId", reader)
					mask = mask and 0xfffffffd.toInt()
				}
				2 -> {
					mailTitle = stringAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("mailTitle", "mailTitle", reader)
					mask = mask and 0xfffffffb.toInt()
				}
				3 -> {
					mailBody = stringAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("mailBody", "mailBody", reader)
					mask = mask and 0xfffffff7.toInt()
				}
				4 -> {
					title = nullableStringAdapter.fromJson(reader)
					mask = mask and 0xffffffef.toInt()
				}
				5 -> {
					type = stringAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("type", "type", reader)
					mask = mask and 0xffffffdf.toInt()
				}
			}
		}
		reader.endObject()
		// The six low bits are clear only when every name appeared; for example, reading only
		// mailId, mailTitle, mailBody and type leaves bits 0 and 4 set, giving 0xffffffd1, which
		// goes to the defaults constructor.
		if (mask == 0xffffffc0.toInt()) {
			// All parameters of the default constructor are provided.
			
			return UGCCampaign(
				clickableText = clickableText,
				mailId = mailId!!,
				mailTitle = mailTitle!!,
				mailBody = mailBody!!,
				title = title,
				type = type!!
			)
		}

		// Reflectively invoke the synthetic defaults constructor.
		@Suppress("UNCHECKED_CAST")
		var localConstructor: Constructor<UGCCampaign>? = this.constructorRef
		if (localConstructor == null) {
			// The lookup signature is six Strings, the int mask and the marker type, and it runs
			// only until constructorRef holds a result.
			localConstructor = UGCCampaign::class.java.getDeclaredConstructor(String::class.java,
					String::class.java, String::class.java, String::class.java, String::class.java,
					String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			this.constructorRef = localConstructor
		}
		// Parameters whose mask bit is still set get the defaults declared on UGCCampaign, and the
		// final null fills the marker slot.
		return localConstructor.newInstance(
			clickableText,
			mailId,
			mailTitle,
			mailBody,
			title,
			type,
			mask,
			null
		)
	}

	/**
	 * A null value throws, so callers that need to write null must wrap the adapter with nullSafe.
	 */
	override fun toJson(writer: JsonWriter, value_: UGCCampaign?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("clickableText")
		nullableStringAdapter.toJson(writer, value_.clickableText)
		writer.name("mailId")
		stringAdapter.toJson(writer, value_.mailId)
		writer.name("mailTitle")
		stringAdapter.toJson(writer, value_.mailTitle)
		writer.name("mailBody")
		stringAdapter.toJson(writer, value_.mailBody)
		writer.name("title")
		nullableStringAdapter.toJson(writer, value_.title)
		writer.name("type")
		stringAdapter.toJson(writer, value_.type)
		writer.endObject()
	}
}
