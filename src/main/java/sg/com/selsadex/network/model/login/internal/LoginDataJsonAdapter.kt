/*
 * Converts LoginData to and from JSON in the streaming style of Moshi's codegen adapters. fromJson
 * walks the object once, matches each key against the options table, and hands each value to a
 * per-type adapter built from the supplied Moshi. A bit mask records whether username and
 * subscriberType were seen. When both were, the primary constructor is called; otherwise the
 * Kotlin default-arguments constructor is looked up by reflection, cached, and invoked with the
 * mask. toJson writes all eighteen keys in a fixed order.
 */
package sg.com.selsadex.network.model.login.internal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import sg.com.selsadex.network.model.login.ConnectedSession

@Suppress("UNCHECKED_CAST", "RedundantNullableReturnType")
internal class LoginDataJsonAdapter(moshi: Moshi) : JsonAdapter<LoginData>() {
    /**
     * Each name's index here is the branch number in fromJson's when, so "token" is 0 and
     * "connectedSessions" is 17; reordering or inserting a name without renumbering the branches
     * assigns values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "token", "aoVisitorId", "userType", "pushSegments", "mySPHID", "emailAddress",
        "contactKey", "services", "serviceflags", "visitorCategory", "mySPHRefreshToken",
        "providerType", "username", "sessionId", "showConsent", "linkedUserId", "subscriberType",
        "connectedSessions"
    )

    /**
     * This one String adapter serves every String property; the field name argument does not limit
     * which property it reads.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "token")
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "pushSegments"
    )
    private val nullableListOfServicesAdapter: JsonAdapter<List<Services>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Services::class.java), emptySet(), "services"
    )
    /**
     * Boolean and Int use their boxed Java types so that a JSON null can be read and written as a
     * Kotlin null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "showConsent")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "subscriberType")
    private val nullableListOfConnectedSessionAdapter: JsonAdapter<List<ConnectedSession>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ConnectedSession::class.java), emptySet(), "connectedSessions"
    )

    @Volatile
    private var constructorRef: Constructor<LoginData>? = null

    /**
     * Unlisted keys are skipped and a repeated key keeps its last value. Keys absent from the
     * input leave their locals null, and no property is required, so an empty object yields a
     * LoginData with all nulls except the two defaults.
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
        var serviceFlags: String? = null
        var visitorCategory: String? = null
        var mySphRefreshToken: String? = null
        var providerType: String? = null
        var username: String? = null
        var sessionId: String? = null
        var showConsent: Boolean? = null
        var linkedUserId: String? = null
        var subscriberType: Int? = null
        // A set bit means the parameter was absent and its default value applies
        var mask = -1
        var connectedSessions: List<ConnectedSession>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = nullableStringAdapter.fromJson(reader)
                1 -> aoVisitorId = nullableStringAdapter.fromJson(reader)
                2 -> userType = nullableStringAdapter.fromJson(reader)
                3 -> pushSegments = nullableListOfStringAdapter.fromJson(reader)
                4 -> mySphId = nullableStringAdapter.fromJson(reader)
                5 -> emailAddress = nullableStringAdapter.fromJson(reader)
                6 -> contactKey = nullableStringAdapter.fromJson(reader)
                7 -> services = nullableListOfServicesAdapter.fromJson(reader)
                8 -> serviceFlags = nullableStringAdapter.fromJson(reader)
                9 -> visitorCategory = nullableStringAdapter.fromJson(reader)
                10 -> mySphRefreshToken = nullableStringAdapter.fromJson(reader)
                11 -> providerType = nullableStringAdapter.fromJson(reader)
                12 -> {
                    username = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 12, the index of username, marks it as supplied even when the
                    // value read is null.
                    mask = mask and 0xFFFFEFFF.toInt()
                }
                13 -> sessionId = nullableStringAdapter.fromJson(reader)
                14 -> showConsent = nullableBooleanAdapter.fromJson(reader)
                15 -> linkedUserId = nullableStringAdapter.fromJson(reader)
                16 -> {
                    subscriberType = nullableIntAdapter.fromJson(reader)
                    // Clearing bit 16, the index of subscriberType, marks it as supplied.
                    mask = mask and 0xFFFEFFFF.toInt()
                }
                17 -> connectedSessions = nullableListOfConnectedSessionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFEEFFF is -1 with bits 12 and 16 cleared, so this branch runs only when both
        // defaulted keys appeared. For example, input with username but no subscriberType leaves
        // mask at 0xFFFFEFFF, so it takes the reflective path, where subscriberType becomes 0.
        return if (mask == 0xFFFEEFFF.toInt()) {
            LoginData(
                token, aoVisitorId, userType, pushSegments, mySphId, emailAddress, contactKey, services,
                serviceFlags, visitorCategory, mySphRefreshToken, providerType, username, sessionId,
                showConsent, linkedUserId, subscriberType, connectedSessions
            )
        } else {
            var ctor = constructorRef
            if (ctor == null) {
                // Finds the synthetic constructor Kotlin emits for default arguments: the eighteen
                // properties in declaration order, then the int mask and the marker. This list
                // must track LoginData's parameters.
                ctor = LoginData::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    String::class.java, Int::class.javaObjectType, List::class.java,
                    Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = ctor
            }
            // Passing the mask makes the constructor substitute defaults for set bits; set bits
            // for parameters without defaults have no effect, and the marker argument is null.
            ctor.newInstance(
                token, aoVisitorId, userType, pushSegments, mySphId, emailAddress, contactKey, services,
                serviceFlags, visitorCategory, mySphRefreshToken, providerType, username, sessionId,
                showConsent, linkedUserId, subscriberType, connectedSessions, mask, null
            )
        }
    }

    /**
     * Writes all eighteen keys in the same order as the options table. Null properties go through
     * the nullable adapters, so whether they appear as JSON null depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: LoginData?) {
        // A null top-level value throws instead of being written as JSON null; nullSafe() handles
        // it before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("aoVisitorId")
        nullableStringAdapter.toJson(writer, value_.aoVisitorId)
        writer.name("userType")
        nullableStringAdapter.toJson(writer, value_.userType)
        writer.name("pushSegments")
        nullableListOfStringAdapter.toJson(writer, value_.pushSegments)
        writer.name("mySPHID")
        nullableStringAdapter.toJson(writer, value_.mySphId)
        writer.name("emailAddress")
        nullableStringAdapter.toJson(writer, value_.emailAddress)
        writer.name("contactKey")
        nullableStringAdapter.toJson(writer, value_.contactKey)
        writer.name("services")
        nullableListOfServicesAdapter.toJson(writer, value_.services)
        writer.name("serviceflags")
        nullableStringAdapter.toJson(writer, value_.serviceflags)
        writer.name("visitorCategory")
        nullableStringAdapter.toJson(writer, value_.visitorCategory)
        writer.name("mySPHRefreshToken")
        nullableStringAdapter.toJson(writer, value_.mySPHRefreshToken)
        writer.name("providerType")
        nullableStringAdapter.toJson(writer, value_.providerType)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("sessionId")
        nullableStringAdapter.toJson(writer, value_.sessionId)
        writer.name("showConsent")
        nullableBooleanAdapter.toJson(writer, value_.showConsent)
        writer.name("linkedUserId")
        nullableStringAdapter.toJson(writer, value_.linkedUserId)
        writer.name("subscriberType")
        nullableIntAdapter.toJson(writer, value_.subscriberType)
        writer.name("connectedSessions")
        nullableListOfConnectedSessionAdapter.toJson(writer, value_.connectedSessions)
        writer.endObject()
    }

    override fun toString(): String {
        // 31 is the exact length of "GeneratedJsonAdapter(LoginData)": 21 + 9 + 1 characters.
        return buildString(31) {
            append("GeneratedJsonAdapter(")
            append("LoginData")
            append(')')
        }
    }
}
