package sg.com.selsadex.app.views.login.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Keeps R8/ProGuard from stripping or renaming this class and its members.
 */
@Keep
data class Devices(
    val appName: String,
    val appVersion: String,
    val deviceId: String,
    val deviceName: String,
    val mobilePackage: String,
    val osName: String,
    val osVersion: String,
) : Parcelable {
    /**
     * Reads must follow the exact field order of writeToParcel. A null string read back becomes
     * the text "null".
     */
    constructor(parcel: Parcel) : this(
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
    ) {
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appName)
        parcel.writeString(appVersion)
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        parcel.writeString(mobilePackage)
        parcel.writeString(osName)
        parcel.writeString(osVersion)
    }

    /**
     * Parcelable requires the creator to be reachable as a static field named CREATOR.
     */
    companion object CREATOR : Parcelable.Creator<Devices> {
        override fun createFromParcel(parcel: Parcel): Devices = Devices(parcel)

        override fun newArray(size: Int): Array<Devices?> = arrayOfNulls(size)
    }
}
