package com.valtalia.administration

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Turns a yyyy-MM-dd string into day, short month name and year in the device locale.
 */
fun convertDateString(inputDateString: String): String {
    val originalFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
    val targetFormat: DateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
    var formatedDate: Date? = null
    try {
        formatedDate = originalFormat.parse(inputDateString)
        return targetFormat.format(formatedDate)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // Input that cannot be parsed is returned unchanged.
    return inputDateString
}
