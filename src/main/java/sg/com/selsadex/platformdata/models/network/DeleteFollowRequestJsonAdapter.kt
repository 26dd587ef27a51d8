/*
 * Converts DeleteFollowRequest to and from a JSON object with a single tags array, and hands each
 * element to Moshi's TagDetail adapter. Decoding records in a bit mask whether tags appeared. If
 * it did, the data class is built directly; if not, a constructor found by reflection applies the
 * empty-list default. That constructor is cached across calls.
 */
package sg.com.selsadex.platformdata.models.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DeleteFollowRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteFollowRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tags")

  private val listOfTagDetailAdapter: JsonAdapter<List<TagDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TagDetail::class.java), emptySet(),
      "tags")

  @Volatile
  private var constructorRef: Constructor<DeleteFollowRequest>? = null

  override fun fromJson(reader: JsonReader): DeleteFollowRequest {
    var tags: List<TagDetail>? = null
    // All bits start set, and clearing bit 0 records that tags was read, so 0xfffffffe means it
    // was present.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null for tags throws instead of falling back to the default.
          tags = listOfTagDetailAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("tags", "tags", reader)
          mask0 = mask0 and (0xfffffffe).toInt()
        }
        -1 -> {
          // Keys not in options, such as an unexpected id field, are discarded together with their
          // values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask0 == 0xfffffffe.toInt()) {
      // Every defaulted property was read, so the primary constructor can be called directly
      return DeleteFollowRequest(tags = tags as List<TagDetail>)
    }
    val localConstructor: Constructor<DeleteFollowRequest>? = this.constructorRef
    // Looked up once and kept in the volatile field, so later decodes skip the reflection and
    // other threads see the stored reference.
    val constructor = if (localConstructor == null) {
      val constructorRef = DeleteFollowRequest::class.java.getDeclaredConstructor(
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER)
      this.constructorRef = constructorRef
      constructorRef!!
    } else {
      localConstructor
    }
    return constructor.newInstance(tags, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: DeleteFollowRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tags")
    listOfTagDetailAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DeleteFollowRequest").append(')')
  }
}
