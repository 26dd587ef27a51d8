/*
 * Loading, a failure message, or the ready image URI with an optional source URI, for a share
 * image.
 */
package sg.com.selsadex.platform.android.epaper.share

import android.net.Uri

sealed class SharingImageUri {
    data class Success(val imageUri: Uri, val originalUri: Uri? = null) : SharingImageUri()
    data class Error(val errorMessage: String) : SharingImageUri()
    object Loading : SharingImageUri()
}
