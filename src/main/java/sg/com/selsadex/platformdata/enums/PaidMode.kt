package sg.com.selsadex.platformdata.enums

/**
 * Access level of an article. The server sends it as a string ("free", "premium",
 * "registered_premium"); where it sends none, the isPaid flag decides.
 */
enum class PaidMode {
    FREE,
    PREMIUM,
    REGISTERED_PREMIUM,
    UNKNOWN;

    companion object {
        fun fromStringOrBoolean(value: String?, isPaid: Boolean): PaidMode =
            if (value.isNullOrBlank()) {
                if (isPaid) PREMIUM else FREE
            } else {
                entries.firstOrNull { it.name.equals(value.trim().replace('-', '_'), ignoreCase = true) } ?: UNKNOWN
            }
    }
}
