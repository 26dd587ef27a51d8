package sg.com.selsadex.platform.android.commonutil.uniqueidgen

/**
 * The ads id is nullable, so callers must handle a missing value.
 */
interface UniqueIdGenerator {
    /**
     * Ad tracking id is used for ads
     */
    suspend fun adsScoped(): String?

    /**
     * Provide a value that is unique to this app install.
     */
    suspend fun appStorageScoped(regenerate: Boolean = false): String

    /**
     * Provide vendor id
     */
    suspend fun vendorScoped(): ScopedId
}
