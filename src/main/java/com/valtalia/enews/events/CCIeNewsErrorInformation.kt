/*
 * Immutable error details: description, reason, recovery hint, optional code and exception
 * message.
 */
package com.valtalia.enews.events

class CCIeNewsErrorInformation(
    val errorDescription: String?,
    val errorReason: String?,
    val recoverySuggestion: String?,
    val errorCode: Int?,
    val exceptionMessage: String?
)
