package com.valtalia.enews.authentication

/**
 * The data class for storing information required for the
 * CCIAccessStore implementations.
 */
class CCIAccessStoreData(
    /**
     * The key associated  with this key-value pair.
     *
     * @return the String representation of the key of this pair.
     */
    val key: String,
    /**
     * The value associated with this key-value pair.
     *
     * @return The String representation of he value of this pair.
     */
    val value: String?
)
