/*
 * Converts UGCCampaignSubmissionData to and from a JSON object for Moshi. The constructor fetches
 * one child adapter per property type from the Moshi instance, and fromJson and toJson share them.
 * fromJson records in a bitmask which of the nine keys it met. With all nine present it calls the
 * primary constructor; otherwise it calls Kotlin's defaults constructor through reflection, so
 * absent keys take the data class defaults. toJson writes all nine keys in one fixed order.
 */
package sg.com.selsadex.network.model.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import sg.com.selsadex.platformdata.models.network.BackgroundImageUrl
import java.lang.reflect.Constructor

class UGCCampaignSubmissionDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UGCCampaignSubmissionData>() {
    /**
     * The order here sets the index that selectName returns in fromJson, and bit n of the mask
     * belongs to index n, so reordering one without the other breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "backgroundUrl",
        "campaigns", "description", "image", "privacyUrl", "subtitle", "termsUrl", "title")

    /**
     * Shared by id and title, which both reject JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableBackgroundImageUrlAdapter: JsonAdapter<BackgroundImageUrl?> =
        moshi.adapter(BackgroundImageUrl::class.java, emptySet(), "backgroundUrl")

    private val listOfUGCCampaignAdapter: JsonAdapter<List<UGCCampaign>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UGCCampaign::class.java),
            emptySet(), "campaigns")

    /**
     * Shared by description, privacyUrl, subtitle and termsUrl, which all accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val nullableImageAdapter: JsonAdapter<Image?> = moshi.adapter(Image::class.java,
        emptySet(), "image")

    @Volatile
    private var constructorRef: Constructor<UGCCampaignSubmissionData>? = null

    override fun fromJson(reader: JsonReader): UGCCampaignSubmissionData {
        var id: String? = null
        var backgroundUrl: BackgroundImageUrl? = null
        var campaigns: List<UGCCampaign>? = null
        var description: String? = null
        var image: Image? = null
        var privacyUrl: String? = null
        var subtitle: String? = null
        var termsUrl: String? = null
        var title: String? = null
        // The value -1 sets every bit, and each key read clears its own bit, so a bit still set
        // among the low nine means that key was absent.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null for a non-null property fails with a JsonDataException
                    // naming both the property and the JSON key.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                    mask = mask and 1.inv()
                }

                1 -> {
                    backgroundUrl = nullableBackgroundImageUrlAdapter.fromJson(reader)
                    // An explicit null still clears the bit, so backgroundUrl becomes null rather
                    // than the default BackgroundImageUrl().
                    mask = mask and 2.inv()
                }

                2 -> {
                    campaigns = listOfUGCCampaignAdapter.fromJson(reader)
                    if (campaigns == null) {
                        throw Util.unexpectedNull("campaigns", "campaigns", reader)
                    }
                    mask = mask and 4.inv()
                }

                3 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }

                4 -> {
                    image = nullableImageAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }

                5 -> {
                    privacyUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }

                6 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }

                7 -> {
                    termsUrl = nullableStringAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }

                8 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                    mask = mask and 256.inv()
                }

                -1 -> {
                    // Keys not listed in options are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFE00 is -1 with the low nine bits cleared, which means every key appeared; no
        // defaults are needed and the !! checks cannot fail.
        if (mask == 0xFFFFFE00.toInt()) {
            return UGCCampaignSubmissionData(
                id = id!!,
                backgroundUrl = backgroundUrl,
                campaigns = campaigns!!,
                description = description,
                image = image,
                privacyUrl = privacyUrl,
                subtitle = subtitle,
                termsUrl = termsUrl,
                title = title!!
            )
        } else {
            // Example: JSON with only id and title clears bits 0 and 8, giving mask 0xFFFFFEFE.
            // Bits 1 to 7 stay set, so the constructor fills backgroundUrl with
            // BackgroundImageUrl(), campaigns with an empty list, image with null, and
            // description, privacyUrl, subtitle and termsUrl with empty strings. The parameter
            // types must follow the data class order, then the mask and the marker.
            val localConstructor = this.constructorRef ?: UGCCampaignSubmissionData::class.java
                .getDeclaredConstructor(
                    String::class.java,
                    BackgroundImageUrl::class.java,
                    List::class.java,
                    String::class.java,
                    Image::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The final null fills the marker parameter, and nulls passed for absent fields are
            // replaced by defaults because their bits are set.
            return localConstructor.newInstance(
                id,
                backgroundUrl,
                campaigns,
                description,
                image,
                privacyUrl,
                subtitle,
                termsUrl,
                title,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UGCCampaignSubmissionData?) {
        // Only non-null values can be written; wrap the adapter with nullSafe() to allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in declaration order, whatever order they were read in, and null-valued
        // properties go through the nullable adapters.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("backgroundUrl")
        nullableBackgroundImageUrlAdapter.toJson(writer, value_.backgroundUrl)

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

    /**
     * The capacity 47 equals the length of the appended text.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(UGCCampaignSubmissionData)") }
}
