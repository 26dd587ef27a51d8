/*
 * Open, field-less Parcelable base type whose parceling code comes from the Parcelize plugin.
 */
package sg.com.selsadex.appbt.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
open class GalleryMedia : Parcelable
