/*
 * Converts RegularItemGroup to and from a JSON object with the keys "sectionGroupTitle",
 * "groupCardSize" and "groupItemCount". fromJson rejects a JSON null for any of these keys and
 * records the keys it finds in a bit mask. When all three keys are present, it builds the object
 * directly. Otherwise it hands the mask to the cached default-argument constructor, so the missing
 * fields get the data class defaults. toJson writes the three fields in that fixed order.
 */
package sg.com.selsadex.platformdata.models.cards

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RegularItemGroupJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RegularItemGroup>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sectionGroupTitle", "groupCardSize",
      "groupItemCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "sectionGroupTitle")

  private val cardSizesAdapter: JsonAdapter<CardSizes> = moshi.adapter<CardSizes>(CardSizes::class.java,
      emptySet(), "groupCardSize")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "groupItemCount")

  @Volatile
  private var constructorRef: Constructor<RegularItemGroup>? = null

  /**
   * 38 is the length of "GeneratedJsonAdapter(RegularItemGroup)".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RegularItemGroup").append(')') }

  override fun fromJson(reader: JsonReader): RegularItemGroup {
    var mask0 = -1
    var sectionGroupTitle: String? = null
    var groupCardSize: CardSizes? = null
    // 0 is only a placeholder for the primitive int parameter. When the key is absent, bit 2 stays
    // set and the constructor substitutes the default of 1.
    var groupItemCount: Int? = 0
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null is refused here because the property is non-null.
          sectionGroupTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "sectionGroupTitle", "sectionGroupTitle", reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          groupCardSize = cardSizesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "groupCardSize", "groupCardSize", reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          groupItemCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "groupItemCount", "groupItemCount", reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means bits 0 to 2 are clear, so the non-null assertions below hold. With only
    // "sectionGroupTitle" present, mask0 is 0xfffffffe: the title is kept, groupCardSize becomes
    // CardSizes() and groupItemCount becomes 1.
    if (mask0 == 0xfffffff8.toInt()) {
      return RegularItemGroup(
        sectionGroupTitle = sectionGroupTitle!!,
        groupCardSize = groupCardSize!!,
        groupItemCount = groupItemCount!!,
      )
    }
    // The constructor is found by reflection on the first incomplete object and reused after that.
    // The trailing null fills the marker parameter.
    val localConstructor: Constructor<RegularItemGroup> = this.constructorRef ?:
        RegularItemGroup::class.java.getDeclaredConstructor(String::class.java,
        CardSizes::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(sectionGroupTitle, groupCardSize, groupItemCount, mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value_: RegularItemGroup?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sectionGroupTitle")
    stringAdapter.toJson(writer, value_.sectionGroupTitle)
    writer.name("groupCardSize")
    cardSizesAdapter.toJson(writer, value_.groupCardSize)
    writer.name("groupItemCount")
    intAdapter.toJson(writer, value_.groupItemCount)
    writer.endObject()
  }

}
