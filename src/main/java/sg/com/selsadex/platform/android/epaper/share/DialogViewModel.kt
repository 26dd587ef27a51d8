/*
 * DialogViewModel turns a page URI into a share result held in sharingImageUri, which starts as
 * Loading. handleSharingUri runs on the IO dispatcher and picks the crop file. A null URI becomes
 * an error, a non-http URI is passed through as a success, and an http URI goes to handleHttpUri.
 * That method rewrites the URI into the auto-crop image URL, downloads the image to the file and,
 * when a resource flag allows, attaches a shortened link from the repository. Most constructor
 * parameters are styling values that this class's own logic never reads.
 */
package sg.com.selsadex.platform.android.epaper.share

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import sg.com.selsadex.platform.android.epaper.EPaperResources
import sg.com.selsadex.platform.android.epaper.data.Publication
import sg.com.selsadex.platform.android.epaper.share.downloadimage.DownloadImageToDisk
import sg.com.selsadex.platform.android.epaper.theme.navy40

class DialogViewModel(
    val textStyle: TextStyle? = null,
    val showSocialLogo: Boolean = true,
    val showDownloadButton: Boolean = false,
    val dateFormatPatternMap: ImmutableMap<Publication, SimpleDateFormat>? = null,
    val shareButtonBackgroundColor: Color = navy40,
    val shareButtonSize: Dp? = null,
    val downloadButtonBackgroundColor: Color = navy40,
    val shareButtonIcon: Int = EPaperResources.drawable.ic_epaper_share_white,
    val downloadButtonIcon: Int = EPaperResources.drawable.ic_epaper_share_download,
    val locales: ImmutableMap<Publication, Locale> = persistentMapOf(),
    val shareHeaderLogos: ImmutableMap<Publication, Int> = persistentMapOf(),
    val socialLogos: ImmutableMap<Publication, Int> = persistentMapOf(),
    private val getAutoCropImageUrl: GetAutoCropImageUrl = GetAutoCropImageUrl(),
    private val downloadImageToDisk: DownloadImageToDisk = DownloadImageToDisk(),
    private val cropImageFile: File? = null,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val isNetworkAvailable: StateFlow<Boolean>,
) : ViewModel(),
    KoinComponent {
    /**
     * Koin resolves this lazily, on the first shortenUrl call, so the module must provide a
     * DialogRepository by the time an http URI is shared with the URL-share flag on.
     */
    private val repository: DialogRepository by inject()

    val sharingImageUri: MutableState<SharingImageUri> = mutableStateOf(SharingImageUri.Loading)

    private suspend fun shortenUrl(
        publicationName: String,
        url: String,
        date: String
    ): Result<String> {
        // The publication name is lowercased before the call, so "ST" is sent as "st".
        return repository.shortenUrl(publicationName.lowercase(), url, date)
    }

    suspend fun handleHttpUri(
        context: Context,
        uri: Uri,
        destinationFile: File,
        publicationName: String,
        date: String,
        isNetworkAvailable: Boolean
    ): SharingImageUri {
        // The message is chosen once, from the network flag, so both failure paths below (a
        // malformed URI and a failed download) report the same online or offline text.
        val error =
            context.getString(
                if (isNetworkAvailable) {
                    EPaperResources.string.epaper_download_image_from_uri_online_error_message
                } else {
                    EPaperResources.string.epaper_download_image_from_uri_offline_error_message
                }
            )

        // execute uses require, so it throws IllegalArgumentException when the path has six or
        // fewer segments or when segments 4 and 6 are not in the expected form. Only that
        // exception type is turned into an Error here; any other exception type propagates.
        val autoCropUri =
            try {
                getAutoCropImageUrl.execute(uri)
            } catch (e: IllegalArgumentException) {
                return SharingImageUri.Error(error)
            }

        val downloadResult = downloadImageToDisk.execute(autoCropUri.toString(), destinationFile)

        // A failed download Result becomes an Error. On success, the saved URI is used as the
        // shared image.
        val savedUri = downloadResult.getOrNull() ?: return SharingImageUri.Error(error)

        // A boolean resource decides whether a link travels with the image. On success, the
        // shortened string is parsed into the second Uri.
        return if (context.resources.getBoolean(EPaperResources.bool.epaper_enabled_url_share)) {
            // Falls back to the original page URL when shortening fails
            shortenUrl(
                publicationName,
                uri.toString(),
                date
            )
                .getOrNull()
                ?.let { SharingImageUri.Success(savedUri, Uri.parse(it)) }
                ?: SharingImageUri.Success(savedUri, uri)
        } else {
            // Image only, with no link attached.
            SharingImageUri.Success(savedUri)
        }
    }

    fun handleSharingUri(
        context: Context,
        uri: Uri?,
        publicationName: String,
        date: String
    ) {
        // File and network work run on ioDispatcher, which defaults to Dispatchers.IO and can be
        // replaced through the constructor.
        viewModelScope.launch(ioDispatcher) {
            // An injected cropImageFile overrides the default cache path. Either way, the same
            // path is reused on every call. mkdirs makes sure the subfolder exists, and its result
            // is ignored.
            val file = cropImageFile ?: File(context.cacheDir, "sph_epaper/auto_crop_image.png")
            file.parentFile?.mkdirs()

            sharingImageUri.value =
                when {
                    uri == null -> {
                        SharingImageUri.Error(
                            context.getString(EPaperResources.string.epaper_uri_null_error_message)
                        )
                    }
                    // contains matches both "http" and "https". A null scheme gives null, which is
                    // not true, so scheme-less, content or file URIs are returned as-is without
                    // cropping.
                    uri.scheme?.contains("http") != true -> {
                        SharingImageUri.Success(uri)
                    }
                    else -> {
                        handleHttpUri(
                            context,
                            uri,
                            file,
                            publicationName,
                            date,
                            isNetworkAvailable.value
                        )
                    }
                }
        }
    }
}
