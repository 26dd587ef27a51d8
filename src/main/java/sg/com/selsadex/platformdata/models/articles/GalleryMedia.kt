/*
 * Declares an empty, open Parcelable base type whose parcel code Parcelize generates.
 */
package sg.com.selsadex.platformdata.models.articles

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
open class GalleryMedia : Parcelable
