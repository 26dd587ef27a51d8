/*
 * Bundles the details of a failed e-paper operation into one Parcelable value that can pass
 * between Android components; every field is optional, and the source defaults to NOT_SET.
 */
package sg.com.selsadex.platform.android.epaper.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import sg.com.selsadex.platform.android.epaper.repo.PaperBoyException

/**
 * The Parcelize plugin generates the parcel code from the constructor properties, so each property
 * type must be one it can write.
 */
@Parcelize
data class PaperBoyError(
    val paperBoyException: PaperBoyException? = null,
    val errorSource: ErrorSource = ErrorSource.NOT_SET,
    val issueUrl: String? = null,
    val issueId: String? = null,
    val errorCode: Int? = null,
    val errorDescription: String? = null,
    val errorReason: String? = null,
    val exceptionMessage: String? = null,
    val recoverySuggestion: String? = null
) : Parcelable
