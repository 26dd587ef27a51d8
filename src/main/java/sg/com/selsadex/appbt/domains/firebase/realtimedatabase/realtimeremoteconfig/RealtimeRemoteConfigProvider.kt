package sg.com.selsadex.appbt.domains.firebase.realtimedatabase.realtimeremoteconfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.withTimeoutOrNull
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDb
import timber.log.Timber

/**
 * Provider class that acts as a light wrapper around Remote Config functions.
 */
class RealtimeRemoteConfigProvider(
    private val database: RealtimeDb,
) {
    private val configMap: MutableMap<String, Any?> = mutableMapOf()
    private val changeCallbacks: MutableList<RealtimeRemoteConfigChangeCallback> = mutableListOf()
    private val localTimeoutMillis: Long = 500L
    private val remoteTimeoutMillis: Long = 10_000L

    /**
     * Add callbacks to be triggered when [setConfig] is called
     */
    fun addRemoteConfigChangeCallback(callbackRealtime: RealtimeRemoteConfigChangeCallback) {
        // Duplicates are skipped by equality, so each registered callback fires at most once per
        // setConfig.
        if (!changeCallbacks.contains(callbackRealtime)) {
            changeCallbacks.add(callbackRealtime)
        }
    }

    /**
     * Use this to get any configuration that may have been set which is of type boolean
     */
    fun getBoolean(key: String): Boolean? {
        return configMap[key] as? Boolean
    }

    /**
     * Use this to get any configuration that may have been set which is of type double
     */
    fun getDouble(key: String): Double? {
        // A Long or Int stored under the key returns null rather than being widened.
        return configMap[key] as? Double
    }

    /**
     * Use this to get any configuration that may have been set which is of type list
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getList(key: String): List<T>? {
        // Only the List type is checked at runtime. Element types are not verified, so a wrong T
        // fails later when elements are used.
        return configMap[key] as? List<T>?
    }

    /**
     * Use this to get any configuration that may have been set which is of type map
     */
    @Suppress("UNCHECKED_CAST")
    fun getMap(key: String): Map<String, Any>? {
        return configMap[key] as? Map<String, Any>?
    }

    /**
     * Use this to get any configuration that may have been set which is of type long
     */
    fun getLong(key: String): Long? {
        // as? performs no numeric conversion. An Int or Double stored under the key returns null
        // here rather than a Long.
        return configMap[key] as? Long
    }

    /**
     * Use this to get any configuration that may have been set which is of type string
     */
    fun getString(key: String): String? {
        return configMap[key] as? String
    }

    /**
     * Use this to get the string value for a particular key from RTDB, asking the server first and then
     * the local copy. Returns null if the timeout elapses or the value is not a string.
     *
     * @param key The realtime database key to fetch the string for
     */
    suspend fun getStringOnServerThenLocal(key: String): String? {
        return try {
            // A timeout, a missing node and a non-String value all yield null, so the caller
            // cannot tell them apart. Waits up to 10 seconds.
            withTimeoutOrNull(remoteTimeoutMillis) {
                database
                    .getReference(FEATURE_REALTIME_REMOTE_CONFIG)
                    .child(key)
                    .getValueOnServerThenLocal()
                    ?.value as? String
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to get remote String value for key: $key")
            null
        }
    }

    /**
     * Use this to get a local string value from a particular key from RTDB if it is present
     *
     * @param key The realtime database key to fetch the local string value for
     */
    suspend fun getStringOnLocal(key: String): String? {
        return try {
            // Local reads give up after 500 ms and return null.
            withTimeoutOrNull(localTimeoutMillis) {
                database
                    .getReference(FEATURE_REALTIME_REMOTE_CONFIG)
                    .child(key)
                    .getValueOnLocalOnly()
                    ?.value as? String
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to get local String value for key: $key")
            null
        }
    }

    /**
     * Use this to get an object from the config values that have been set
     *
     * @param key The config key which maps to the object
     * @param clazz The class type which we are trying to parse
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getObject(
        key: String,
        clazz: Class<T>,
    ): T? {
        // Reads only the in-memory map populated by setConfig and never queries the database.
        return toObject(
            value = configMap[key],
            clazz = clazz
        ) as? T
    }

    /**
     * Fetch remote data, asking the server first and then the local copy.
     *
     * @param key Key to get the latest remote data for. Ensure that that this path matches only things for say a particular
     * object you want and not two or three different
     * @param clazz The class type which we are trying to parse
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getObjectOnServerThenLocal(
        key: String,
        clazz: Class<T>,
    ): T? {
        return try {
            withTimeoutOrNull(remoteTimeoutMillis) {
                database
                    .getReference(FEATURE_REALTIME_REMOTE_CONFIG)
                    .child(key)
                    .getValueOnServerThenLocal()
                    ?.value
                    .let { value ->
                        toObject(
                            value = value,
                            clazz = clazz
                        ) as? T
                    }
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to get remote object for key: $key")
            null
        }
    }

    /**
     * Fetch local data if present
     *
     * @param key: Key to get the local data for. Ensure that that this path matches only things for say a particular
     * object you want and not two or three different
     * @param clazz The class type which we are trying to parse
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> getObjectOnLocal(
        key: String,
        clazz: Class<T>,
    ): T? {
        return try {
            withTimeoutOrNull(localTimeoutMillis) {
                database
                    .getReference(FEATURE_REALTIME_REMOTE_CONFIG)
                    .child(key)
                    .getValueOnLocalOnly()
                    ?.value
                    .let { value ->
                        toObject(
                            value = value,
                            clazz = clazz
                        ) as? T
                    }
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to get local object for key: $key")
            null
        }
    }

    /**
     * Use this to remove a config on a particular key if it exists.
     */
    fun removeConfig(key: String) {
        // Unlike setConfig, removal does not notify any change callbacks.
        configMap.remove(key)
    }

    /**
     * Use this to set a particular config value
     */
    fun setConfig(
        key: String,
        value: Any?,
    ) {
        // The map is updated before callbacks run, so a callback that reads the key back through
        // the provider sees the new value. Callbacks fire even when the value is unchanged or
        // null.
        configMap[key] = value
        changeCallbacks.forEach { callback ->
            callback.onConfigChange(
                realtimeRemoteConfigProvider = this@RealtimeRemoteConfigProvider,
                key = key
            )
        }
    }

    /** Parse a JSON string, or an already decoded JSON value, into an object of the given class */
    private fun toObject(
        value: Any?,
        clazz: Class<*>,
    ): Any? {
        return try {
            // A new Moshi instance and adapter are built on every call, so nothing is cached
            // between parses.
            val moshi: Moshi = Moshi.Builder().build()
            val adapter: JsonAdapter<*> = moshi.adapter(clazz)
            // A non-blank String is treated as JSON text and parsed. Anything else, including a
            // blank string or an already decoded map, list or number, is converted as a JSON value
            // instead.
            if (value is String && value.isNotBlank()) {
                adapter.fromJson(value)
            } else {
                adapter.fromJsonValue(value)
            }
        } catch (exception: Exception) {
            Timber.e(exception, "Failed to parse JSON into object of type: ${clazz.name}")
            null
        }
    }

    companion object {
        /**
         * Every database read in this class is made under this child node, so the key arguments
         * are paths relative to it.
         */
        const val FEATURE_REALTIME_REMOTE_CONFIG: String = "feature_realtime_remote_config"

        const val SYNC_CSS: String = "sync_css"

        const val ONE_SIGNAL_APP_ID = "one_signal_app_id"

        const val NEW_RELIC_ACCESS_TOKEN = "new_relic_access_token"

        const val BRIGHTCOVE_INFO = "brightcove_info"

        const val BLACK_LIST_REGEX_FOR_CHECKING_NOT_AN_URL =
            "black_list_regex_for_checking_not_an_url"

        const val PDF_RADAEE_INFO = "pdf_radaee_info"

        const val API_KEY = "api_key"

        const val MYST_ONBOARDING_NUDGING_FREQUENCY = "myst_onboarding_nudging_frequency"

        const val MYST_ONBOARDING_NUDGING_INITIAL_OFFSET = "myst_onboarding_nudging_initial_offset"

        const val MYST_ONBOARDING_NUDGING_MAX_SEEN_COUNT = "myst_onboarding_nudging_max_seen_count"

        const val OUTBRAIN_PARTNER_KEY = "outbrain_partner_key"

        const val NEURON_API_KEY = "neuron_api_key"
    }
}
