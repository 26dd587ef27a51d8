package com.valtalia.enews.exception

/**
 * Thrown when requested content is not found.
 */
class ContentNotFoundException(messsage: String? = null, causeBehind: Throwable? = null) :
    Exception(messsage, causeBehind) {
    /**
     * Single-argument form, usable from Java where default arguments are unavailable.
     */
    constructor(message: String) : this(message, null)
}
