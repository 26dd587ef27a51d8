/*
 * Parcelable wrapper around a list of strings, empty by default.
 */
package sg.com.selsadex.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Body (val data: List<String> = listOf()): Parcelable
