package sg.com.selsadex.platform.android.commonutil.uniqueidgen

/**
 * Data class to represent a device's ID along with its scope.
 */
data class ScopedId(
    val id: String,
    val scope: Scope
) {
    /**
     * Two ScopedId values are equal only when both id and scope match, per data class equality.
     */
    enum class Scope {
        /**
         * ID has scope across different apps from the same vendor on the same device.
         * Google Advertising ID is an example.
         */
        VENDOR,

        /**
         * ID has scope across different app installations from the same vendor on the same device.
         */
        APP_INSTALLATION
    }
}
