/*
 * Moshi JSON adapter for ConnectedDevicesView.DeviceData with the keys name, deviceId, type and
 * sessionId. fromJson matches keys by their position in options, requires deviceId and type, and
 * treats name and sessionId as optional by tracking in a bit mask which of them were read. When
 * both are present it calls the primary constructor; otherwise it calls DeviceData's synthetic
 * default-argument constructor through reflection, cached in constructorRef, so missing ones take
 * their Kotlin defaults. toJson writes all four keys.
 */
package sg.com.selsadex.app.views.bnavigation.account.connecteddevices.view

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConnectedDevicesView_DeviceDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectedDevicesView.DeviceData>() {
    /**
     * The order here fixes the indices 0 to 3 that fromJson matches with selectName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "deviceId", "type", "sessionId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    private val deviceTypeAdapter: JsonAdapter<ConnectedDevicesView.DeviceType> =
        moshi.adapter(ConnectedDevicesView.DeviceType::class.java, emptySet(), "type")

    /**
     * Volatile so a constructor looked up on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ConnectedDevicesView.DeviceData>? = null

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("ConnectedDevicesView.DeviceData").append(')')
    }

    override fun fromJson(reader: JsonReader): ConnectedDevicesView.DeviceData {
        var name: String? = null
        var deviceId: String? = null
        var type: ConnectedDevicesView.DeviceType? = null
        var sessionId: String? = null
        // All bits start set; bit 0 stands for name and bit 3 for sessionId, and a bit still set
        // tells the default constructor to use that parameter's default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here throws rather than falling back to the default.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask = mask and 0x1.inv()
                }

                1 -> deviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceId", "deviceId", reader)

                2 -> type = deviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                3 -> {
                    sessionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sessionId", "sessionId", reader)
                    mask = mask and 0x8.inv()
                }

                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reading both clears bits 0 and 3: -1 and not 0x9 gives 0xfffffff6, so the primary
        // constructor is called.
        if (mask == 0xfffffff6.toInt()) {
            return ConnectedDevicesView.DeviceData(
                name as String,
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                sessionId as String
            )
        } else {
            // The extra Int mask and marker parameters select the default-argument constructor
            // that Kotlin generates.
            val localConstructor: Constructor<ConnectedDevicesView.DeviceData> = this.constructorRef
                ?: ConnectedDevicesView.DeviceData::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    ConnectedDevicesView.DeviceType::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                name,
                deviceId ?: throw Util.missingProperty("deviceId", "deviceId", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                sessionId,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConnectedDevicesView.DeviceData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("deviceId")
        stringAdapter.toJson(writer, value_.deviceId)
        writer.name("type")
        deviceTypeAdapter.toJson(writer, value_.type)
        writer.name("sessionId")
        stringAdapter.toJson(writer, value_.sessionId)
        writer.endObject()
    }
}
