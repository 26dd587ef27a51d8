/*
 * Exception for an unsuccessful HTTP response; its message holds the response code and message,
 * passed through singleLine.
 */
package sg.com.selsadex.platform.android.epaper.share.downloadimage

import sg.com.selsadex.platform.android.commonutil.stringmanipulation.singleLine

class NetworkResponseFailureException(
    responseCode: Int,
    responseMessage: String,
) : Exception(
    """
    Network response was not successful.
    Response code: $responseCode
    Response message: $responseMessage
    """.singleLine()
)
