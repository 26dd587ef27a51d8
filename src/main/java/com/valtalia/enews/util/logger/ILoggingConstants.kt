/*
 * Holds the prefix that TimberUtils adds and CustomTimberLoggingTree requires.
 */
package com.valtalia.enews.util.logger

interface ILoggingConstants {

    companion object {
        const val STIBO_DX_LOG_MSG_PREFIX = "STIBO_DX_LOG"
    }
}
