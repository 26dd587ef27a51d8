/*
 * Defines the key names for device attributes, plus a table that turns public user-attribute names
 * into the short keys used in the stored user identity map.
 */
package com.moengage.core.internal.data

internal const val DEVICE_ATTRS_DEVICE = "DEVICE"
internal const val DEVICE_ATTRS_MANUFACTURER = "MANUFACTURER"
internal const val DEVICE_ATTRS_MODEL = "MODEL"
internal const val DEVICE_ATTRS_PRODUCT = "PRODUCT"
internal const val DEVICE_ATTRS_CARRIER = "CARRIER"
internal const val DEVICE_ATTRS_DEVICE_ID = "DEVICE_ID"
internal const val DEVICE_ATTRS_OS_VERSION = "OS_VERSION"
internal const val DEVICE_ATTRS_OS_API_LEVEL = "OS_API_LEVEL"
internal const val DEVICE_ATTRS_DENSITY_DPI = "DENSITYDPI"
internal const val DEVICE_ATTRS_HEIGHT = "HEIGHT"
internal const val DEVICE_ATTRS_WIDTH = "WIDTH"

/**
 * Callers look names up here and fall back to the raw name when there is no entry:
 * "USER_ATTRIBUTE_USER_EMAIL" becomes "u_em", while an unlisted name such as "plan" passes through
 * unchanged.
 */
internal val BACKEND_NAME_MAPPER: Map<String, String> = mapOf(
    //uid
    "USER_ATTRIBUTE_UNIQUE_ID" to "uid",
    //mail
    "USER_ATTRIBUTE_USER_EMAIL" to "u_em",
    //gender
    "USER_ATTRIBUTE_USER_GENDER" to "u_gd",
    //full name
    "USER_ATTRIBUTE_USER_NAME" to "u_n",
    //first name
    "USER_ATTRIBUTE_USER_FIRST_NAME" to "u_fn",
    //last name
    "USER_ATTRIBUTE_USER_LAST_NAME" to "u_ln",
    //mobile number
    "USER_ATTRIBUTE_USER_MOBILE" to "u_mb",
    //birthday
    "USER_ATTRIBUTE_USER_BDAY" to "u_bd",
    // geolocation
    "last_known_location" to "geo"
)
