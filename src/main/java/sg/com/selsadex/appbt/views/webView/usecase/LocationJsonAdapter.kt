/*
 * Reads and writes Location objects as JSON objects keyed by the six snake_case field names.
 * fromJson walks the keys, decodes each known value with a shared nullable adapter, and clears one
 * bit of a mask for every field seen. When all six were read it calls the primary constructor;
 * otherwise it passes the mask to Location's default-arguments constructor, found by reflection
 * and cached, so unseen fields take their declared defaults.
 */
package sg.com.selsadex.appbt.views.webView.usecase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    /**
     * Index order here must match the when branches and mask bits in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("open_url",
	      "open_article",
	      "open_tag",
	      "open_login_page",
	      "open_register_page",
	      "open_subscribe_page")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
	      emptySet(), "open_url")

    private val nullableOpenTagAdapter: JsonAdapter<OpenTag?> = moshi.adapter(OpenTag::class.java,
	      emptySet(), "open_tag")

    override fun toString(): String = "GeneratedJsonAdapter(Location)"

    override fun fromJson(reader: JsonReader): Location {
	reader.beginObject()
	// All bits start set, and a set bit means the field was not read; a repeated key overwrites
	// the earlier value.
	var mask = -1
	var open_url: String? = null
	var open_article: String? = null
	var open_tag: OpenTag? = null
	var open_login_page: String? = null
	var open_register_page: String? = null
	var open_subscribe_page: String? = null
	while (reader.hasNext()) {
	    when (reader.selectName(options)) {
		0 -> {
		    open_url = nullableStringAdapter.fromJson(reader)
		    mask = mask and 0x00000001.inv()
		}
		1 -> {
		    open_article = nullableStringAdapter.fromJson(reader)
		    mask = mask and 0x00000002.inv()
		}
		2 -> {
		    open_tag = nullableOpenTagAdapter.fromJson(reader)
		    mask = mask and 0x00000004.inv()
		}
		3 -> {
		    open_login_page = nullableStringAdapter.fromJson(reader)
		    mask = mask and 0x00000008.inv()
		}
		4 -> {
		    open_register_page = nullableStringAdapter.fromJson(reader)

		    mask = mask and 0x00000010.inv()
		}
		5 -> {
		    open_subscribe_page = nullableStringAdapter.fromJson(reader)
		    mask = mask and 0x00000020.inv()
		}
		-1 -> {
		    // selectName returned -1 without consuming the unknown name, so both name and value
		    // are skipped to keep the reader aligned.
		    reader.skipName()
		    reader.skipValue()
		}
	    }
	}
	reader.endObject()
	// Example: reading all six keys clears bits 0 to 5, leaving 0xffffffc0; missing only open_tag
	// leaves bit 2 set, giving 0xffffffc4, which falls through to the reflective path.
	if (mask == 0xffffffc0.toInt()) {
	    return Location(open_url, open_article, open_tag, open_login_page, open_register_page, open_subscribe_page)
	}

	// The constructor is stored in constructorRef after lookup; concurrent first calls may each
	// look it up before one result is kept.
	@Suppress("UNCHECKED_CAST")

	val localConstructor: Constructor<Location> = this.constructorRef ?: Location::class.java.getDeclaredConstructor(String::class.java,
		  String::class.java, OpenTag::class.java, String::class.java, String::class.java,
		  String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
	    this.constructorRef = it
	}

	// Set mask bits mark parameters to replace with defaults; the trailing null fills the marker
	// parameter.
	return localConstructor.newInstance(open_url, open_article,
		  open_tag, open_login_page, open_register_page, open_subscribe_page,
		  mask, null)
    }


    @Volatile
    private var constructorRef: Constructor<Location>? = null

    override fun toJson(writer: JsonWriter, value_: Location?) {
	if (value_ == null) {
	    throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
	}

	writer.beginObject()
	writer.name("open_url")
	nullableStringAdapter.toJson(writer, value_.open_url)

	writer.name("open_article")
	nullableStringAdapter.toJson(writer, value_.open_article)

	writer.name("open_tag")
	nullableOpenTagAdapter.toJson(writer, value_.open_tag)

	writer.name("open_login_page")
	nullableStringAdapter.toJson(writer, value_.open_login_page)

	writer.name("open_register_page")
	nullableStringAdapter.toJson(writer, value_.open_register_page)

	writer.name("open_subscribe_page")
	nullableStringAdapter.toJson(writer, value_.open_subscribe_page)

	writer.endObject()
    }
}
