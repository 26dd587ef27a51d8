/*
 * Extends the provider so that, when LocaleManager reports Traditional Chinese enabled, each
 * string read through getStringValue is converted from Simplified to Taiwan Traditional Chinese
 * with OpenCC. The conversion happens before callers or the inherited JSON parsers see the text.
 */
package sg.com.selsadex.app.domains.firebase.remoteconfig

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zqc.opencc.android.lib.ChineseConverter
import com.zqc.opencc.android.lib.ConversionType
import sg.com.selsadex.appbt.domains.firebase.realtimedatabase.RealtimeDbConfigProvider
import sg.com.selsadex.app.utils.LocaleManager

class ZBRemoteConfigProviderImpl(
    val context: Context,
    firebaseRemoteConfig: FirebaseRemoteConfig,
    realtimeDbConfigProvider: RealtimeDbConfigProvider
) : RemoteConfigProviderImpl(
    firebaseRemoteConfig,
    realtimeDbConfigProvider
) {
    override fun getStringValue(key: String): String {
        val value = super.getStringValue(key)
        // The locale is checked on every call, so a language switch takes effect on the next read.
        return if(LocaleManager.isChineseTraditionalLanguageEnabled()){
           ChineseConverter.convert(value,ConversionType.S2TW, context)
        }else{
            value
        }
    }
}
