/*
 * Downloads an image with OkHttp on the IO dispatcher, writes the whole body into the given file
 * and returns that file's URI. Non-success codes, a null body and thrown exceptions all come back
 * as a failed Result instead of being thrown.
 */
package sg.com.selsadex.platform.android.epaper.share.downloadimage

import android.net.Uri
import java.io.File
import java.io.FileOutputStream
import kotlin.io.use
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadImageToDisk(
    private val client: OkHttpClient = OkHttpClient()
) {
    suspend fun execute(imageUrl: String, destinationFile: File): Result<Uri> {
        val request = Request.Builder().url(imageUrl).build()

        return withContext(Dispatchers.IO) {
            try {
                // use closes the response on every exit, including the early failure returns
                // inside it.
                client.newCall(request).execute().use { response ->
                    if (!response.isSuccessful) {
                        return@withContext Result.failure(
                            NetworkResponseFailureException(
                                responseCode = response.code,
                                responseMessage = response.message,
                            )
                        )
                    }

                    // bytes() loads the entire body into memory, and FileOutputStream truncates
                    // any existing file before the write.
                    response.body?.let { responseBody ->
                        FileOutputStream(destinationFile).use { fileOutput ->
                            fileOutput.write(responseBody.bytes())

                            Result.success(Uri.fromFile(destinationFile))
                        }
                    } ?: return@withContext Result.failure(ResponseBodyNullException())
                }
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }
}
