/*
 * Builds a FirebaseRemoteConfig from settings collected in the nested Builder. Callers adjust the
 * fetch interval, fetch timeout and XML defaults resource, then call build. build takes the shared
 * Firebase.remoteConfig instance, applies those settings and defaults to it, and returns it.
 */
package sg.com.selsadex.app.domains.firebase.remoteconfig

import androidx.annotation.XmlRes
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import sg.com.selsadex.app.R

class RemoteConfig {

    class Builder {
        private lateinit var remoteConfig: FirebaseRemoteConfig
        @XmlRes
        private var defaultsResId = R.xml.remote_config_defaults
        /**
         * Fetches made within this many seconds of the last one are served from cache, so 1800
         * allows at most one network fetch every 30 minutes.
         */
        private var minFetchIntervalSeconds: Long = 1800L
        private var fetchTimeoutSeconds = 60L

        fun setMinimumFetchIntervalSeconds(minFetchInterval: Long) {
            this.minFetchIntervalSeconds = minFetchInterval
        }

        fun setFetchTimeoutInSeconds(fetchTimeoutInSeconds: Long) {
            this.fetchTimeoutSeconds = fetchTimeoutInSeconds
        }

        fun setRemoteConfigDefault(@XmlRes remoteConfigDefault: Int) {
            this.defaultsResId = remoteConfigDefault
        }

        @Suppress("UNUSED_PARAMETER")
        fun setEnableDeveloperMode(isDevMode: Boolean) {
        }

        fun build(): FirebaseRemoteConfig {
            // Firebase.remoteConfig is the default app's single instance, so every build call
            // configures and returns the same object.
            remoteConfig = Firebase.remoteConfig
            val configSettings = remoteConfigSettings {
                minimumFetchIntervalInSeconds = minFetchIntervalSeconds
                fetchTimeoutInSeconds = fetchTimeoutSeconds
            }
            if (configSettings != null)
                remoteConfig.setConfigSettingsAsync(configSettings)
            // Like setConfigSettingsAsync, this returns a Task that is not awaited, so build can
            // return before either has finished.
            remoteConfig.setDefaultsAsync(defaultsResId)

            return remoteConfig
        }
    }
}
