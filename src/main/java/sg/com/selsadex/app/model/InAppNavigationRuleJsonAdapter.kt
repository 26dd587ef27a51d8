/*
 * Converts InAppNavigationRule to and from a JSON object whose keys exact_matches and
 * regex_patterns hold the exactMatches and regexPatterns lists. The elements are handled by the
 * adapters Moshi supplies for ExactMatch and RegexPattern. fromJson marks each key found by
 * clearing a bit in mask0. It then builds the rule directly when both keys were present, or
 * otherwise through the cached reflective defaults constructor, which gives the missing list its
 * empty default. toJson always writes both keys.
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
class InAppNavigationRuleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InAppNavigationRule>() {
    /**
     * Index 0 is exact_matches and index 1 is regex_patterns; those indexes are the mask bits
     * cleared below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("exact_matches",
            "regex_patterns")

    private val listOfExactMatchAdapter: JsonAdapter<List<ExactMatch>> =
            moshi.adapter<List<ExactMatch>>(Types.newParameterizedType(List::class.java,
            ExactMatch::class.java), emptySet(), "exactMatches")

    private val listOfRegexPatternAdapter: JsonAdapter<List<RegexPattern>> =
            moshi.adapter<List<RegexPattern>>(Types.newParameterizedType(List::class.java,
            RegexPattern::class.java), emptySet(), "regexPatterns")

    /**
     * Set on the first fromJson call that lacks a key, and reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<InAppNavigationRule>? = null

    /**
     * Capacity 41 fits the 21-character prefix, the 19-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("InAppNavigationRule").append(')')
    }

    override fun fromJson(reader: JsonReader): InAppNavigationRule {
        var exactMatches: List<ExactMatch>? = null
        var regexPatterns: List<RegexPattern>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for either list throws rather than yielding an empty list; only
                    // an absent key gets the default.
                    exactMatches = listOfExactMatchAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("exactMatches", "exact_matches", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    regexPatterns = listOfRegexPatternAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("regexPatterns", "regex_patterns", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys present gives 0xfffffffc. With only exact_matches, mask0 is 0xfffffffe: bit 1
        // stays set, so the defaults constructor gives regexPatterns emptyList() and ignores the
        // null passed for it.
        return if (mask0 == 0xfffffffc.toInt()) {
            // All parameters, and no default values, present: invoke the constuctor directly
            InAppNavigationRule(
                exactMatches!!,
                regexPatterns!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<InAppNavigationRule> =
                this.constructorRef ?:
                    InAppNavigationRule::class.java.getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                exactMatches,
                regexPatterns,
                mask0,null
            )
        }
    }

    /**
     * The key names written here must match the options list so that fromJson can read the output
     * back.
     */
    override fun toJson(writer: JsonWriter, value_: InAppNavigationRule?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exact_matches")
        listOfExactMatchAdapter.toJson(writer, value_.exactMatches)
        writer.name("regex_patterns")
        listOfRegexPatternAdapter.toJson(writer, value_.regexPatterns)
        writer.endObject()
    }
}
