/*
 * Converts LoginData to and from JSON with Moshi, handing each field to a per-type adapter built
 * once in the constructor. Reading matches each JSON name against a fixed options table and
 * records in a bit mask which fields were seen. It then calls either the plain constructor, when
 * every field was present, or a reflective default-argument constructor that fills in the absent
 * ones. Writing emits the properties in the same order as the options table. The cached reflective
 * constructor is the only state that changes after construction.
 */
package sg.com.selsadex.network.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class LoginDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LoginData>() {
  /**
   * The position of each name here is the index selectName returns, so the when branches in
   * fromJson depend on this order; some JSON names, such as mySPHID, differ from the property name
   * mySphId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "aoVisitorId",
      "userType", "pushSegments", "mySPHID", "emailAddress", "contactKey", "services",
      "serviceflags", "visitorCategory", "mySPHRefreshToken", "username", "providerType",
      "sessionId", "showConsent", "linkedUserId", "subscriberType", "connectedSessions")

  /**
   * One String adapter serves all thirteen String properties; the trailing name only feeds error
   * messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * Only pushSegments uses this adapter, and it is the one field whose JSON null is accepted
   * rather than rejected.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "pushSegments")

  private val listOfServicesAdapter: JsonAdapter<List<Services>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Services::class.java), emptySet(),
      "services")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showConsent")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "subscriberType")

  private val listOfConnectedSessionAdapter: JsonAdapter<List<ConnectedSession>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ConnectedSession::class.java),
      emptySet(), "connectedSessions")

  /**
   * Found lazily on the first read that lacks some field; volatile so a value cached by one thread
   * is seen by others, and concurrent first calls just look it up more than once.
   */
  @Volatile
  private var constructorRef: Constructor<LoginData>? = null

  /**
   * Capacity 31 matches the finished text: 21 characters for the prefix, 9 for LoginData and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("LoginData").append(')') }

  /**
   * The reader must be positioned at a JSON object, or beginObject throws.
   */
  override fun fromJson(reader: JsonReader): LoginData {
    var token: String? = null
    var aoVisitorId: String? = null
    var userType: String? = null
    var pushSegments: List<String>? = null
    var mySphId: String? = null
    var emailAddress: String? = null
    var contactKey: String? = null
    var services: List<Services>? = null
    var serviceflags: String? = null
    var visitorCategory: String? = null
    var mySPHRefreshToken: String? = null
    var username: String? = null
    var providerType: String? = null
    var sessionId: String? = null
    // The false and 0 initial values only fill the primitive parameter slots; if the field never
    // appears, its mask bit stays set and the constructor ignores the value passed.
    var showConsent: Boolean? = false
    var linkedUserId: String? = null
    var subscriberType: Int? = 0
    var connectedSessions: List<ConnectedSession>? = null
    // Bit i stands for constructor parameter i, and a set bit means use the default; starting at
    // -1 every bit is set, and each branch clears the bit of the field it read. token, at index 0,
    // has no default, so its bit is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // token is required: an explicit JSON null fails here, while a missing token fails only
        // after the loop.
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
            reader)
        1 -> {
          aoVisitorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aoVisitorId",
              "aoVisitorId", reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          userType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userType",
              "userType", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit null is kept and still clears bit 3, so the default is not used for it.
          pushSegments = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          mySphId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mySphId", "mySPHID",
              reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          emailAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emailAddress",
              "emailAddress", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          contactKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contactKey",
              "contactKey", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          services = listOfServicesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("services",
              "services", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          serviceflags = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceflags",
              "serviceflags", reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          visitorCategory = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "visitorCategory", "visitorCategory", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          mySPHRefreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "mySPHRefreshToken", "mySPHRefreshToken", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          username = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("username",
              "username", reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          providerType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("providerType",
              "providerType", reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId",
              "sessionId", reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          showConsent = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showConsent",
              "showConsent", reader)
          mask0 = mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          linkedUserId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("linkedUserId",
              "linkedUserId", reader)
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          subscriberType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subscriberType",
              "subscriberType", reader)
          mask0 = mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          connectedSessions = listOfConnectedSessionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("connectedSessions", "connectedSessions", reader)
          mask0 = mask0 and 0xfffdffff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName drops the unknown key and skipValue drops its value of
          // any shape, so the next hasNext sees the following name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffc0001 has bits 1 through 17 cleared, which happens only when all seventeen defaultable
    // fields were read. The !! assertions then hold, because each branch that cleared a bit also
    // stored a non-null value, except pushSegments, which may be null.
    if (mask0 == 0xfffc0001.toInt()) {
      return LoginData(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        aoVisitorId = aoVisitorId!!,
        userType = userType!!,
        pushSegments = pushSegments,
        mySphId = mySphId!!,
        emailAddress = emailAddress!!,
        contactKey = contactKey!!,
        services = services!!,
        serviceflags = serviceflags!!,
        visitorCategory = visitorCategory!!,
        mySPHRefreshToken = mySPHRefreshToken!!,
        username = username!!,
        providerType = providerType!!,
        sessionId = sessionId!!,
        showConsent = showConsent!!,
        linkedUserId = linkedUserId!!,
        subscriberType = subscriberType!!,
        connectedSessions = connectedSessions!!
      )
    } else {
      // Copying the volatile field into a local gives one read per call, so the value checked for
      // null is the value used.
      val localConstructorRef = this.constructorRef
      val constructorRef: Constructor<LoginData> = if (localConstructorRef == null) {
        // The parameter types follow the eighteen properties in order, then an Int for the mask
        // and the marker type that selects the default-argument constructor; Boolean and Int are
        // primitive to match the constructor's non-null parameters.
        val it = LoginData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = it
        it
      } else {
        localConstructorRef
      }
      // Example: if only token and aoVisitorId appear, mask0 is 0xfffffffd, so parameters 2 to 17
      // take their defaults and the values passed for them are ignored; the final null fills the
      // marker slot.
      return constructorRef.newInstance(
        token ?: throw Util.missingProperty("token", "token", reader),
        aoVisitorId,
        userType,
        pushSegments,
        mySphId,
        emailAddress,
        contactKey,
        services,
        serviceflags,
        visitorCategory,
        mySPHRefreshToken,
        username,
        providerType,
        sessionId,
        showConsent,
        linkedUserId,
        subscriberType,
        connectedSessions,
        mask0,
        null
      )
    }
  }

  /**
   * Writes every property under its JSON name in the same order as the options table; the names
   * must match those options for the output to read back through fromJson.
   */
  override fun toJson(writer: JsonWriter, value_: LoginData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("aoVisitorId")
    stringAdapter.toJson(writer, value_.aoVisitorId)
    writer.name("userType")
    stringAdapter.toJson(writer, value_.userType)
    writer.name("pushSegments")
    // pushSegments may be null here, so it goes through the nullable adapter, and the writer's own
    // null handling decides what is emitted.
    nullableListOfStringAdapter.toJson(writer, value_.pushSegments)
    writer.name("mySPHID")
    stringAdapter.toJson(writer, value_.mySphId)
    writer.name("emailAddress")
    stringAdapter.toJson(writer, value_.emailAddress)
    writer.name("contactKey")
    stringAdapter.toJson(writer, value_.contactKey)
    writer.name("services")
    listOfServicesAdapter.toJson(writer, value_.services)
    writer.name("serviceflags")
    stringAdapter.toJson(writer, value_.serviceflags)
    writer.name("visitorCategory")
    stringAdapter.toJson(writer, value_.visitorCategory)
    writer.name("mySPHRefreshToken")
    stringAdapter.toJson(writer, value_.mySPHRefreshToken)
    writer.name("username")
    stringAdapter.toJson(writer, value_.username)
    writer.name("providerType")
    stringAdapter.toJson(writer, value_.providerType)
    writer.name("sessionId")
    stringAdapter.toJson(writer, value_.sessionId)
    writer.name("showConsent")
    booleanAdapter.toJson(writer, value_.showConsent)
    writer.name("linkedUserId")
    stringAdapter.toJson(writer, value_.linkedUserId)
    writer.name("subscriberType")
    intAdapter.toJson(writer, value_.subscriberType)
    writer.name("connectedSessions")
    listOfConnectedSessionAdapter.toJson(writer, value_.connectedSessions)
    writer.endObject()
  }
}
