@file:JvmName("PaperBoyErrorKt")

package sg.com.selsadex.platform.android.epaper.error

import com.valtalia.enews.events.CCIeNewsErrorInformation

/**
 * Extension function for mapping error information reported by CCI to a [PaperBoyError]
 * */
internal fun CCIeNewsErrorInformation.toPaperBoyError(
    issueUrl: String? = null, issueId: String? = null
): PaperBoyError = PaperBoyError(
    errorSource = ErrorSource.CCI,
    issueUrl = issueUrl,
    issueId = issueId,
    errorCode = errorCode,
    errorDescription = errorDescription,
    errorReason = errorReason,
    exceptionMessage = exceptionMessage,
    recoverySuggestion = recoverySuggestion,
)
