/*
 * Reads and writes TokenResponse as JSON. On read, a bit mask tracks which of the three keys
 * appeared so that absent keys can take the data class defaults. When all three are present, the
 * normal constructor is called directly. Otherwise, the synthetic defaults constructor is looked
 * up once by reflection, cached, and called with the mask.
 */
package sg.com.selsadex.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TokenResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TokenResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token",
      "expires_in", "token_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "expiry")

  /**
   * Volatile makes a constructor cached by one thread visible to others; if two threads race, the
   * lookup just happens twice.
   */
  @Volatile
  private var constructorRef: Constructor<TokenResponse>? = null

  public override fun fromJson(reader: JsonReader): TokenResponse {
    var accessToken: String? = null
    // This starts at 0 rather than null because it is passed as a primitive int to the reflective
    // constructor, which ignores it while bit 2 stays set.
    var expiry: Int? = 0
    var tokenType: String? = null
    // Each bit still set marks a property that was absent and takes its default value.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken",
              "access_token", reader)
          // Clearing bit value 1 records that access_token was read; values 2 and 4 do the same
          // for the other two keys.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          expiry = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiry", "expires_in",
              reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          tokenType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenType",
              "token_type", reader)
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
    // -8 is -1 with its low three bits cleared, meaning all three keys arrived; if only token_type
    // is missing, the mask stays at -4 and this branch is skipped.
    if (mask0 == -8) {
      return TokenResponse(
          accessToken = accessToken as String,
          expiry = expiry as Int,
          tokenType = tokenType as String
      )
    }
    // Some properties are missing: use the synthetic defaults constructor.
    val localConstructor: Constructor<TokenResponse> = this.constructorRef
        ?: TokenResponse::class.java.getDeclaredConstructor(String::class.java,
            Int::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, and every set bit selects a default, so a mask
    // of -4 yields tokenType "".
    return localConstructor.newInstance(accessToken, expiry, tokenType, mask0, null)
  }

  public override fun toJson(writer: JsonWriter, value_: TokenResponse?) {
    // A null value is rejected here as well; nullSafe() is required for nullable writes.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("expires_in")
    intAdapter.toJson(writer, value_.expiry)
    writer.name("token_type")
    stringAdapter.toJson(writer, value_.tokenType)
    writer.endObject()
  }

  /**
   * 35 is exactly the length of "GeneratedJsonAdapter(TokenResponse)".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TokenResponse").append(')') }
}
