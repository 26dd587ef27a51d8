/*
 * Keeps the app's chosen language and region, read from shared preferences under account setting
 * keys with the device locale as fallback, and applies them as the app-wide locale through
 * AppCompatDelegate. It also resolves string resources from a held context, decides whether
 * Traditional Chinese is in effect, and converts text to Traditional Chinese when it is. init must
 * run first, because sharedPref is lateinit and the string and conversion methods depend on
 * appContext.
 */
package sg.com.selsadex.app.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.zqc.opencc.android.lib.ChineseConverter
import com.zqc.opencc.android.lib.ConversionType
import java.util.Locale
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.persistentstorage.commonsharepref.CommonSharedPreferences
import sg.com.selsadex.persistentstorage.commonsharepref.model.BaseStorageProvider
import timber.log.Timber

@SuppressLint("StaticFieldLeak")
object LocaleManager {
    private val chineseTraditionalRegions = arrayOf("TW", "HK", "MO")
    private lateinit var sharedPref: CommonSharedPreferences
    private var appContext: Context? = null

    fun init(context: Context, commonSharedPreferences: CommonSharedPreferences? = null) {
        sharedPref = commonSharedPreferences ?: CommonSharedPreferences(context)
        appContext = context
    }

    fun applyLanguage(context: Context): Context {
        val language: String? = sharedPref.getString(
            AccountRepo.SettingKeys.LANGUAGE_CODE.key,
            Locale.getDefault().language
        )
        val regionCode: String? = sharedPref.getString(
            AccountRepo.SettingKeys.REGION_CODE.key,
            Locale.getDefault().country
        )

        // With a region the tag becomes, for example, "zh-TW"; with an empty region only the
        // language is used, for example "en".
        if (regionCode.isNullOrEmpty()) {
            applyLanguage(language.toString())
        } else {
            applyLanguage("$language-$regionCode")
        }

        // The given context is returned unchanged because the locale is set app-wide rather than
        // on this context.
        return context
    }

    fun applyLanguage(localeString: String) {
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(localeString)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    /**
     * *ONLY* use this in NON-Composable functions
     */
    fun getString(@StringRes resId: Int): String {
        // Returns an empty string when init has not run.
        return appContext?.getString(resId) ?: ""
    }

    fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return appContext?.getString(resId, *formatArgs) ?: ""
    }

    fun isChineseTraditionalLanguageEnabled(): Boolean {
        // Returns false before init, which also keeps the uninitialised sharedPref from being
        // read.
        if (appContext == null) return false
        return isChineseTraditionalLanguageEnabled(sharedPref)
    }

    fun isChineseTraditionalLanguageEnabled(pref: BaseStorageProvider): Boolean {
        // Below Android 10 (Q), Traditional Chinese is never reported, whatever the stored
        // settings are.
        if (AndroidUtils.versionSDKInt < Build.VERSION_CODES.Q) return false

        val language: String? = pref.getString(
            AccountRepo.SettingKeys.LANGUAGE_CODE.key,
            Locale.getDefault().language
        )
        val regionCode: String? = pref.getString(
            AccountRepo.SettingKeys.REGION_CODE.key,
            Locale.getDefault().country
        )
        // True only for language "zh" with region TW, HK or MO; for example, "zh" with "SG" gives
        // false.
        return language == "zh" && chineseTraditionalRegions.contains(regionCode)
    }

    /**
     * Any setting that is not Traditional Chinese, including a non-Chinese language, maps to
     * "zh_hans".
     */
    fun getLanguageCodeForRecommendedProductsConfig(): String = if (isChineseTraditionalLanguageEnabled()) {
        "zh_hant"
    } else {
        "zh_hans"
    }

    fun getLocale(): Locale {
        return Locale.ENGLISH
    }

    fun localise(text: String): String {
        if (!isChineseTraditionalLanguageEnabled()) return text
        return try {
            // S2TW converts from Simplified to Taiwan-standard Traditional Chinese; on any failure
            // the error is logged and the original text is returned.
            ChineseConverter.convert(text, ConversionType.S2TW, appContext)
        } catch (e: Exception) {
            Timber.e(e)
            text
        }
    }

    /**
     * Checks the given Locale directly, without the stored settings or the SDK version check.
     */
    fun isChineseTraditionalLocale(locale: Locale): Boolean {
        val language = locale.language
        val country = locale.country
        return language == "zh" && chineseTraditionalRegions.contains(country)
    }
}
