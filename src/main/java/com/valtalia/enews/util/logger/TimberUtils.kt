/*
 * Builds prefixed, time-stamped log lines and keeps them in a shared buffer.
 * processTimberLogMessage appends to allLogs, and logExceptionWithMessage empties it into a single
 * Timber error entry attached to the exception.
 */
package com.valtalia.enews.util.logger

import java.text.SimpleDateFormat
import java.util.Date
import timber.log.Timber

object TimberUtils {

    @JvmStatic
    fun configTimber() {
    }

    @JvmStatic
    var allLogs = StringBuffer("")
    /**
     * SimpleDateFormat is not thread-safe, so every format call below synchronizes on this
     * instance.
     */
    val dateFormat = SimpleDateFormat("H:mm:ss:SSS")

    @JvmStatic
    fun logExceptionWithMessage(exception: Exception, message: String = "") {
        if (message.isNotEmpty())
            processTimberLogMessage(message)

        val logs = allLogs.toString()
        // Clearing the buffer means the next exception report holds only the lines written after
        // this one.
        allLogs.setLength(0)
        Timber.e(exception, logs)
    }

    @JvmStatic
    fun processTimberLogMessage(message: String): String {
        val timeStampedMessage = "${ILoggingConstants.STIBO_DX_LOG_MSG_PREFIX} - ${synchronized(dateFormat) { dateFormat.format(Date()) }} : $message"
        allLogs.append(timeStampedMessage + System.lineSeparator())
        return timeStampedMessage
    }

    @JvmStatic
    fun sendAndProcessLogMessage(message: String) {
        val timeStampedMessage = processTimberLogMessage(message = message)
        Timber.e(timeStampedMessage)
    }

    /**
     * Uses the same format as processTimberLogMessage but does not add the line to allLogs.
     */
    fun prepareLog(log: String): String = "${ILoggingConstants.STIBO_DX_LOG_MSG_PREFIX} - ${synchronized(dateFormat) { dateFormat.format(Date()) }} : $log"
}
