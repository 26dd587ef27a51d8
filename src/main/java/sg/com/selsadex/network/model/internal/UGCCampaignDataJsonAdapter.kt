/*
 * Converts between a JSON object and a UGCCampaignData, using one child adapter per field type
 * taken from the given Moshi. fromJson decodes each known name with its child adapter and clears
 * that field's bit in a mask. If all five fields appeared, it calls the primary constructor;
 * otherwise it calls the defaults constructor, found once by reflection and cached, passing the
 * mask so that absent fields take their declared defaults. toJson writes all five fields in a
 * fixed order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UGCCampaignDataJsonAdapter(
	moshi: Moshi
) : JsonAdapter<UGCCampaignData>() {
	/**
	 * The position of each name is the index selectName returns, so the when branches in fromJson
	 * depend on this order.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "headline", "updatedTime",
			"images", "section")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"id")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
			emptySet(), "updatedTime")

	private val listOfImageAdapter: JsonAdapter<List<Image>> =
			moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(),
			"images")

	private val sectionAdapter: JsonAdapter<Section> = moshi.adapter(Section::class.java,
			emptySet(), "section")

	/**
	 * Caches the defaults constructor; volatile so that one thread's write is seen by others,
	 * while threads making their first calls together may each look it up.
	 */
	@Volatile
	private var constructorRef: Constructor<UGCCampaignData>? = null

	override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("UGCCampaignData").append(')')
	}

	override fun fromJson(reader: JsonReader): UGCCampaignData {
		var id: String? = null
		var headline: String? = null
		var updatedTime: Long? = 0L
		var images: List<Image>? = null
		var section: Section? = null
		// A set bit means that parameter takes its default; bit 0 is id and bit 4 is section, and
		// each field read clears its own bit.
		var mask: Int = 0xffffffff.toInt()
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> { 
				// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
				0 -> {
					// A JSON null for any of these fields throws instead of being stored.
					id = stringAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("id", "id", reader)
					mask = mask and 0xfffffffe.toInt()
				}
				1 -> {
					headline = stringAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("headline", "headline", reader)
					mask = mask and 0xfffffffd.toInt()
				}
				2 -> {
					updatedTime = longAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("updatedTime", "updatedTime", reader)
					mask = mask and 0xfffffffb.toInt()
				}
				3 -> {
					images = listOfImageAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("images", "images", reader)
					mask = mask and 0xfffffff7.toInt()
				}
				4 -> {
					section = sectionAdapter.fromJson(reader) ?:
							throw Util.unexpectedNull("section", "section", reader)
					mask = mask and 0xffffffef.toInt()
				}
			}
		}
		reader.endObject()
		// Only the five low bits stand for parameters, so this value means every field appeared;
		// for example, reading only id and images leaves 0xfffffff6 and goes on to the reflective
		// path.
		if (mask == 0xffffffe0.toInt()) {
			// All parameters of the default constructor are provided.
			
			return UGCCampaignData(
				id = id!!,
				headline = headline!!,
				updatedTime = updatedTime!!,
				images = images!!,
				section = section!!
			)
		}

		// Reflectively invoke the synthetic defaults constructor.
		@Suppress("UNCHECKED_CAST")
		var localConstructor: Constructor<UGCCampaignData>? = this.constructorRef
		if (localConstructor == null) {
			localConstructor = UGCCampaignData::class.java.getDeclaredConstructor(String::class.java,
					String::class.java, Long::class.javaPrimitiveType, List::class.java,
					Section::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
			this.constructorRef = localConstructor
		}
		// The trailing null fills the marker slot, and each parameter whose bit is still set gets
		// its default, such as an empty headline or Section().
		return localConstructor.newInstance(
			id,
			headline,
			updatedTime,
			images,
			section,
			mask,
			null
		)
	}

	/**
	 * A null value throws, so nullable values need the nullSafe wrapper; otherwise all five fields
	 * are written, defaults included.
	 */
	override fun toJson(writer: JsonWriter, value_: UGCCampaignData?) {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value_.id)
		writer.name("headline")
		stringAdapter.toJson(writer, value_.headline)
		writer.name("updatedTime")
		longAdapter.toJson(writer, value_.updatedTime)
		writer.name("images")
		listOfImageAdapter.toJson(writer, value_.images)
		writer.name("section")
		sectionAdapter.toJson(writer, value_.section)
		writer.endObject()
	}
}
