/*
 * Failure returned when a download response has no body to save.
 */
package sg.com.selsadex.platform.android.epaper.share.downloadimage

class ResponseBodyNullException() : Exception(
    "Failed to save image, Response body was null"
)
