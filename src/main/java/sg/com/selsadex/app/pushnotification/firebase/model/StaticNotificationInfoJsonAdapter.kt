/*
 * Converts StaticNotificationInfo to and from a JSON object with four keys, using Moshi. Nested
 * adapters obtained from the Moshi instance handle the channel ID and name enums and the two
 * integers. fromJson records which of importance and smallIcon appeared in a bit mask. When both
 * appeared it calls the primary constructor; otherwise it calls a cached reflective defaults
 * constructor so the class's own default values fill the absent fields.
 */
package sg.com.selsadex.app.pushnotification.firebase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelID
import sg.com.selsadex.appbt.pushnotification.firebase.enum_.NotificationChannelName

public class StaticNotificationInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<StaticNotificationInfo>() {
  /**
   * The order of these names fixes the indices 0 to 3 that selectName returns and that the when
   * branches in fromJson match on.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("notificationChannelID", "notificationChannelName", "importance",
      "smallIcon")

  private val notificationChannelIDAdapter:
      JsonAdapter<NotificationChannelID>
      = moshi.adapter(NotificationChannelID::class.java,
      emptySet(), "notificationChannelID")

  private val notificationChannelNameAdapter:
      JsonAdapter<NotificationChannelName>
      = moshi.adapter(NotificationChannelName::class.java,
      emptySet(), "notificationChannelName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "importance")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "smallIcon")

  /**
   * Caches the reflectively looked-up defaults constructor; volatile makes a stored reference
   * visible to other threads, and two threads racing here at worst each do the lookup once.
   */
  @Volatile
  private var constructorRef: Constructor<StaticNotificationInfo>? = null

  override fun fromJson(reader: JsonReader): StaticNotificationInfo {
    var notificationChannelID: NotificationChannelID? = null
    var notificationChannelName: NotificationChannelName? = null
    var importance: Int? = null
    var smallIcon: Int? = 0
    // Each bit i marks constructor parameter i as still needing its default; importance clears bit
    // 2 (mask 0xfffffffb) and smallIcon clears bit 3 (mask 0xfffffff7).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          notificationChannelID = notificationChannelIDAdapter.fromJson(reader)
          if (notificationChannelID == null) {
            throw Util.unexpectedNull("notificationChannelID", "notificationChannelID", reader)
          }
        }
        1 -> {
          notificationChannelName =
              notificationChannelNameAdapter.fromJson(reader)
          if (notificationChannelName == null) {
            throw Util.unexpectedNull("notificationChannelName", "notificationChannelName", reader)
          }
        }
        2 -> {
          // An explicit JSON null is accepted here and still clears the bit, so null is passed to
          // the constructor rather than the default.
          importance = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          smallIcon = intAdapter.fromJson(reader)
          if (smallIcon == null) {
            throw Util.unexpectedNull("smallIcon", "smallIcon", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffffff3 means bits 2 and 3 are both clear, so both optional keys were read. With only the
    // channel ID and name present, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xfffffff3.toInt()) {
      if (notificationChannelID == null) {
        throw Util.missingProperty("notificationChannelID", "notificationChannelID", reader)
      }
      if (notificationChannelName == null) {
        throw Util.missingProperty("notificationChannelName", "notificationChannelName", reader)
      }

      return StaticNotificationInfo(notificationChannelID, notificationChannelName,
          importance, smallIcon!!)
    } else {
      val localConstructorRef = constructorRef
      // The parameter types are the four properties, then the int mask, then the marker type that
      // tells this constructor apart from the primary one.
      val constructorRef: Constructor<StaticNotificationInfo> =
          localConstructorRef
          ?: StaticNotificationInfo::class.java.getDeclaredConstructor(NotificationChannelID::class.java,
          NotificationChannelName::class.java,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      if (notificationChannelID == null) {
        throw Util.missingProperty("notificationChannelID", "notificationChannelID", reader)
      }
      if (notificationChannelName == null) {
        throw Util.missingProperty("notificationChannelName", "notificationChannelName", reader)
      }
      // Passing mask0 lets the constructor choose per parameter. For example 0xfffffffb keeps the
      // parsed importance and uses the default smallIcon, and the final null fills the marker
      // parameter.
      return constructorRef.newInstance(notificationChannelID,
          notificationChannelName, importance,
          smallIcon, mask0, null)
    }
  }

  /**
   * Writes all four keys every time, including importance when it is null; a null value_ throws
   * unless the adapter is wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: StaticNotificationInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notificationChannelID")
    notificationChannelIDAdapter.toJson(writer, value_.notificationChannelID)
    writer.name("notificationChannelName")
    notificationChannelNameAdapter.toJson(writer, value_.notificationChannelName)
    writer.name("importance")
    nullableIntAdapter.toJson(writer, value_.importance)
    writer.name("smallIcon")
    intAdapter.toJson(writer, value_.smallIcon)
    writer.endObject()
  }

  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("StaticNotificationInfo").append(')') }
}
