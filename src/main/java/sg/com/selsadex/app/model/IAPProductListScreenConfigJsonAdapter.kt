/*
 * Reads and writes IAPProductListScreenConfig as a JSON object with seven named members, handing
 * each member's value to an adapter obtained from the Moshi instance at construction. fromJson
 * matches names by their position in options and records which members arrived in a bitmask. If
 * all seven arrived, it calls the primary constructor; otherwise it calls a default-arguments
 * constructor that fills the rest from the class's defaults. That second constructor is found by
 * reflection once and cached in constructorRef. toJson writes every member in a fixed order and
 * rejects a null top-level value.
 */
package sg.com.selsadex.app.model

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
internal class IAPProductListScreenConfigJsonAdapter(moshi: Moshi) : JsonAdapter<IAPProductListScreenConfig>() {
    /**
     * Order matters: selectName returns the index into this list, so index 0 is bannerTitle and 6
     * is legalLinks, matching the when branches and mask bits 0 through 6 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bannerTitle",
        "intro",
        "cta",
        "iapSubscriptionCard",
        "benefits",
        "notice",
        "legalLinks",
    )

    /**
     * Each adapter is resolved once per instance and reused for every read and write; the trailing
     * name is used only in diagnostics.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bannerTitle")
    private val introAdapter: JsonAdapter<IAPProductListScreenConfig.Intro> = moshi.adapter(
        IAPProductListScreenConfig.Intro::class.java,
        emptySet(),
        "intro",
    )
    private val ctaAdapter: JsonAdapter<IAPProductListScreenConfig.Cta> = moshi.adapter(
        IAPProductListScreenConfig.Cta::class.java,
        emptySet(),
        "cta",
    )
    private val iapSubscriptionCardAdapter: JsonAdapter<IAPProductListScreenConfig.IapSubscriptionCard> = moshi.adapter(
        IAPProductListScreenConfig.IapSubscriptionCard::class.java,
        emptySet(),
        "iapSubscriptionCard",
    )
    private val benefitsAdapter: JsonAdapter<IAPProductListScreenConfig.Benefits> = moshi.adapter(
        IAPProductListScreenConfig.Benefits::class.java,
        emptySet(),
        "benefits",
    )
    private val noticeAdapter: JsonAdapter<IAPProductListScreenConfig.Notice> = moshi.adapter(
        IAPProductListScreenConfig.Notice::class.java,
        emptySet(),
        "notice",
    )
    private val listOfLegalLinkAdapter: JsonAdapter<List<IAPProductListScreenConfig.LegalLink>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, IAPProductListScreenConfig.LegalLink::class.java),
        emptySet(),
        "legalLinks",
    )

    /**
     * Filled on the first read that lacks a member; Volatile makes the stored reference visible
     * across threads, and if two threads race, both look it up and either result is kept.
     */
    @Volatile
    private var constructorRef: Constructor<IAPProductListScreenConfig>? = null

    override fun fromJson(reader: JsonReader): IAPProductListScreenConfig {
        var bannerTitle: String? = null
        var intro: IAPProductListScreenConfig.Intro? = null
        var cta: IAPProductListScreenConfig.Cta? = null
        var iapSubscriptionCard: IAPProductListScreenConfig.IapSubscriptionCard? = null
        var benefits: IAPProductListScreenConfig.Benefits? = null
        var notice: IAPProductListScreenConfig.Notice? = null
        var legalLinks: List<IAPProductListScreenConfig.LegalLink>? = null
        // All bits start set; reading a member clears its bit, so any bit still set marks a member
        // that was absent and should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null throws instead of falling back to the default; a
                    // repeated key simply overwrites the earlier value, since its bit is already
                    // cleared.
                    bannerTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "bannerTitle",
                        "bannerTitle",
                        reader,
                    )
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    intro = introAdapter.fromJson(reader) ?: throw Util.unexpectedNull("intro", "intro", reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    cta = ctaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cta", "cta", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    iapSubscriptionCard = iapSubscriptionCardAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "iapSubscriptionCard",
                        "iapSubscriptionCard",
                        reader,
                    )
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    benefits = benefitsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "benefits",
                        "benefits",
                        reader,
                    )
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    notice = noticeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notice", "notice", reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    legalLinks = listOfLegalLinkAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "legalLinks",
                        "legalLinks",
                        reader,
                    )
                    mask0 = mask0 and 0x00000040.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 6 gives -1 and not 0x7F, which is -128, so every local is non-null
        // here and the !! assertions cannot fail.
        if (mask0 == -128) {
            return IAPProductListScreenConfig(
                bannerTitle = bannerTitle!!,
                intro = intro!!,
                cta = cta!!,
                iapSubscriptionCard = iapSubscriptionCard!!,
                benefits = benefits!!,
                notice = notice!!,
                legalLinks = legalLinks!!,
            )
        }
        // The parameter list is the seven member types, then an Int for the mask, then the marker
        // type; if this does not match the class, getDeclaredConstructor throws.
        val ctor = constructorRef ?: IAPProductListScreenConfig::class.java.getDeclaredConstructor(
            String::class.java,
            IAPProductListScreenConfig.Intro::class.java,
            IAPProductListScreenConfig.Cta::class.java,
            IAPProductListScreenConfig.IapSubscriptionCard::class.java,
            IAPProductListScreenConfig.Benefits::class.java,
            IAPProductListScreenConfig.Notice::class.java,
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        // Absent members go in as null alongside mask0, and each set bit makes the constructor use
        // that parameter's default; the trailing null fills the marker slot. JSON with only
        // bannerTitle leaves mask0 at -2, so the other six come from defaults.
        return ctor.newInstance(
            bannerTitle,
            intro,
            cta,
            iapSubscriptionCard,
            benefits,
            notice,
            legalLinks,
            mask0,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: IAPProductListScreenConfig?) {
        // Callers that need to read or write null must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every member is always written, with no skipping of defaults, so a round trip yields all
        // seven keys.
        writer.beginObject()
        writer.name("bannerTitle")
        stringAdapter.toJson(writer, value_.bannerTitle)
        writer.name("intro")
        introAdapter.toJson(writer, value_.intro)
        writer.name("cta")
        ctaAdapter.toJson(writer, value_.cta)
        writer.name("iapSubscriptionCard")
        iapSubscriptionCardAdapter.toJson(writer, value_.iapSubscriptionCard)
        writer.name("benefits")
        benefitsAdapter.toJson(writer, value_.benefits)
        writer.name("notice")
        noticeAdapter.toJson(writer, value_.notice)
        writer.name("legalLinks")
        listOfLegalLinkAdapter.toJson(writer, value_.legalLinks)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(IAPProductListScreenConfig)"
}
