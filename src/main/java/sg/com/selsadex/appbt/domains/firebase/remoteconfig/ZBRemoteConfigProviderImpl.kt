/*
 * Overrides getStringValue to convert each value from Simplified to Traditional Chinese with
 * OpenCC when LocaleManager reports Traditional Chinese enabled; otherwise values pass through
 * unchanged.
 */
package sg.com.selsadex.appbt.domains.firebase.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zqc.opencc.android.lib.ChineseConverter
import com.zqc.opencc.android.lib.ConversionType
import sg.com.selsadex.appbt.utils.LocaleManager

internal class ZBRemoteConfigProviderImpl(val context: Context, firebaseRemoteConfig: FirebaseRemoteConfig)
    : RemoteConfigProviderImpl(firebaseRemoteConfig) {
    override fun getStringValue(key: String): String {
        // Checked on every call, so a language change takes effect on the next read; the parent's
        // JSON getters also receive the converted text.
        return if (LocaleManager.isChineseTraditionalLanguageEnabled()) {
            ChineseConverter.convert(super.getStringValue(key), ConversionType.S2T, context)
        } else {
            super.getStringValue(key)
        }
    }
}
