/*
 * Converts UGCCampaignSubmissionData to and from a JSON object through Moshi, handing each
 * property to a per-type adapter built once from the Moshi instance. Reading matches each key
 * against a fixed name table and records in a bit mask which of the nine properties were seen. If
 * all nine were seen, it calls the plain constructor; otherwise it calls the constructor that
 * takes the mask, so absent properties get their defaults. That second constructor is found by
 * reflection once and cached. Writing always emits the nine keys in one fixed order.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/** Generated JSON adapter for UGC campaign submission. */
class UGCCampaignSubmissionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UGCCampaignSubmissionData>() {
    /**
     * Each name's position in this table is the index selectName returns, so this order and the
     * when branches in fromJson must change together.
     */
    private val options = JsonReader.Options.of("id", "backgroundUrl",
        "campaigns", "description", "image", "privacyUrl", "subtitle", "termsUrl", "title")

    /**
     * Shared by id and title; a JSON null read through it makes fromJson throw unexpectedNull
     * instead of storing null.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "id")
    private val backgroundImageUrlAdapter = moshi.adapter<BackgroundImageUrl>(BackgroundImageUrl::class.java,
        emptySet(), "backgroundUrl")
    private val listOfUGCCampaignAdapter =
        moshi.adapter<List<UGCCampaign>>(Types.newParameterizedType(List::class.java,
        UGCCampaign::class.java), emptySet(), "campaigns")
    /**
     * Shared by description, privacyUrl, subtitle and termsUrl, all of which accept JSON null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")
    private val nullableImageAdapter = moshi.adapter<Image?>(Image::class.java, emptySet(), "image")

    /**
     * Filled on the first read that lacks any key; volatile so a constructor cached by one thread
     * is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<UGCCampaignSubmissionData>? = null

    override fun fromJson(reader: JsonReader): UGCCampaignSubmissionData {
        // Each bit still set marks a property absent from the JSON, to be filled by its default value.
        var mask0 = -1
        var id: String? = null
        var backgroundUrl: BackgroundImageUrl? = null
        var campaigns: List<UGCCampaign>? = null
        var description: String? = null
        var image: Image? = null
        var privacyUrl: String? = null
        var subtitle: String? = null
        var termsUrl: String? = null
        var title: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    backgroundUrl = backgroundImageUrlAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("backgroundUrl", "backgroundUrl", reader)
                    mask0 = mask0 and 0x2.inv()
                }

                2 -> {
                    campaigns = listOfUGCCampaignAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "campaigns", "campaigns", reader
                    )
                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    // An explicit JSON null still clears the bit, so the property is set to null
                    // and does not fall back to its default.
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    privacyUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    termsUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                    mask0 = mask0 and 0x100.inv()
                }
                -1 -> {
                    // Keys not in the table are consumed together with their values, so the reader
                    // stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 is -1 with the nine low bits cleared, which means every key was read; the casts
        // hold because the required properties were null-checked as they were read.
        if (mask0 == -512) {
            return UGCCampaignSubmissionData(
                id as String,
                backgroundUrl as BackgroundImageUrl,
                campaigns as List<UGCCampaign>,
                description, image, privacyUrl, subtitle, termsUrl,
                title as String)
        }
        // Example: if only image is missing, bit 0x10 stays set and the mask is not -512, so this
        // constructor receives the mask and image takes its declared default; the trailing null
        // fills the marker parameter.
        val localConstructor = this.constructorRef
            ?: UGCCampaignSubmissionData::class.java.getDeclaredConstructor(
                String::class.java, BackgroundImageUrl::class.java, List::class.java, String::class.java,
                Image::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            id, backgroundUrl, campaigns, description, image, privacyUrl, subtitle, termsUrl, title,
            mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UGCCampaignSubmissionData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Nullable fields go through the same adapters, so a null becomes a JSON null, which a
        // writer with serializeNulls off drops along with its name.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("backgroundUrl")
        backgroundImageUrlAdapter.toJson(writer, value_.backgroundUrl)
        writer.name("campaigns")
        listOfUGCCampaignAdapter.toJson(writer, value_.campaigns)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("image")
        nullableImageAdapter.toJson(writer, value_.image)
        writer.name("privacyUrl")
        nullableStringAdapter.toJson(writer, value_.privacyUrl)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("termsUrl")
        nullableStringAdapter.toJson(writer, value_.termsUrl)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(").append("UGCCampaignSubmissionData").append(')')
        }
}
