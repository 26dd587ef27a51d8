/*
 * Builds the shared FirebaseRemoteConfig object with a minimum fetch interval, a fetch timeout and
 * an XML defaults resource. The nested Builder holds these three values, each starting from a
 * companion default. build() applies them to Firebase.remoteConfig and returns it, so setters must
 * be called before build(); changes made later do not reach an object already built.
 */
package sg.com.selsadex.appbt.domains.firebase.remoteconfig

import androidx.annotation.XmlRes
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import sg.com.selsadex.appbt.R

class RemoteConfig {

    class Builder {
        @XmlRes
        private var defaultsResId = R.xml.remote_config_defaults
        /**
         * Reassigned on every build(), so it is set only after build() has run.
         */
        private lateinit var remoteConfig: FirebaseRemoteConfig
        private var fetchTimeoutSeconds = DEFAULT_FETCH_TIMEOUT_SECONDS
        private var minFetchIntervalSeconds = DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS

        // Developer mode is not applied to the settings.
        fun setEnableDeveloperMode(isDevMode: Boolean) {
        }

        fun setMinimumFetchIntervalSeconds(minFetchInterval: Long) {
            this.minFetchIntervalSeconds = minFetchInterval
        }

        fun setFetchTimeoutInSeconds(fetchTimeoutInSeconds: Long) {
            this.fetchTimeoutSeconds = fetchTimeoutInSeconds
        }

        fun setRemoteConfigDefault(@XmlRes remoteConfigDefault: Int) {
            this.defaultsResId = remoteConfigDefault
        }

        /**
         * Method to build instance of [FirebaseRemoteConfig].
         *
         * @return instance of [FirebaseRemoteConfig].
         */
        fun build(): FirebaseRemoteConfig {
            // Firebase.remoteConfig is the default app's single instance, so each build() call
            // reconfigures that same object rather than creating a new one.
            remoteConfig = Firebase.remoteConfig
            val configSettings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = minFetchIntervalSeconds
                fetchTimeoutInSeconds = fetchTimeoutSeconds
            }
            configSettings?.let { remoteConfig.setConfigSettingsAsync(it) }
            // Neither the settings Task nor the defaults Task is awaited, so build() can return
            // before both are applied.
            remoteConfig.setDefaultsAsync(defaultsResId)
            return remoteConfig
        }
    }

    companion object {

        /**
         * 30 * 60 = 1800 seconds, kept unless setMinimumFetchIntervalSeconds replaces it.
         */
        private const val DEFAULT_MINIMUM_FETCH_INTERVAL_SECONDS: Long = 30 * 60  // 30mins

        private const val DEFAULT_FETCH_TIMEOUT_SECONDS: Long = 60  // 60s
    }
}
