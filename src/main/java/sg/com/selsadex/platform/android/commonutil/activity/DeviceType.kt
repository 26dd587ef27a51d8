package sg.com.selsadex.platform.android.commonutil.activity

/**
 * Enum class to define the different device types.
 * Phone - for smartphone
 * Tablet - for phone tablet
 * Foldable - for folding phone
 */
enum class DeviceType {
    Phone,
    Tablet,
    Foldable,
}
