/*
 * Keeps an application context and a preferences store set by init. It applies the stored language
 * and region as the app-wide locale through AppCompatDelegate, resolves string resources, and
 * checks for traditional Chinese. init must run before applyLanguage(Context), because sharedPref
 * is lateinit. The no-argument isChineseTraditionalLanguageEnabled guards on appContext, which
 * init sets together with sharedPref.
 */
package sg.com.selsadex.appbt.utils

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import java.util.Locale
import sg.com.selsadex.appbt.data.db.repo.account.AccountRepo
import sg.com.selsadex.persistentstorage.commonsharepref.CommonSharedPreferences
import sg.com.selsadex.persistentstorage.commonsharepref.model.BaseStorageProvider

@SuppressLint("StaticFieldLeak")
object LocaleManager {

    private var appContext: Context?=null
    /**
     * When pref is null, a new CommonSharedPreferences is built from context.
     */
    fun init(context: Context, pref: CommonSharedPreferences? = null) {
        sharedPref = pref ?: CommonSharedPreferences(context = context)
        appContext = context
    }

    lateinit var sharedPref: CommonSharedPreferences

    /**
     * Always returns English, whatever language is stored.
     */
    fun getLocale(): Locale = Locale.ENGLISH
    val locale: Locale @JvmName("locale") get() = getLocale()

    private val chineseTraditionalRegions = arrayOf("TW", "HK", "MO")

    fun applyLanguage(localeString: String) {
        val appLocale: LocaleListCompat = LocaleListCompat.forLanguageTags(localeString)
        AppCompatDelegate.setApplicationLocales(appLocale)
    }

    /**
     * Language defaults to the device language and region to the device country. A null or empty
     * region applies the language tag alone; otherwise "lang-region" is applied, so "zh" and "TW"
     * give "zh-TW". The context is returned unchanged.
     */
    fun applyLanguage(context: Context): Context {
        val lang = sharedPref.getString(
            AccountRepo.SettingKeys.LANGUAGE_CODE.key,
            Locale.getDefault().language
        )
        val region = sharedPref.getString(
            key = AccountRepo.SettingKeys.REGION_CODE.key,
            Locale.getDefault().country
        )
        if (region.isNullOrEmpty()) applyLanguage(lang.toString()) else applyLanguage(
            "$lang-$region"
        )
        return context
    }
    /**
     * Returns an empty string before init, because appContext is still null.
     */
    fun getString(@StringRes id : Int, vararg formatArgs: Any): String {
        return appContext?.getString(id, *formatArgs) ?: ""
    }

    fun getString(@StringRes id : Int): String {
        return appContext?.getString(id) ?: ""
    }

    fun isChineseTraditionalLanguageEnabled(pref: BaseStorageProvider): Boolean {
        // Below API Q the result is always false, whatever is stored.
        if (AndroidUtils.getVersionSDKInt() < Build.VERSION_CODES.Q) {
            return false
        }

        val currentLanguage = pref.getString(
            key = AccountRepo.SettingKeys.LANGUAGE_CODE.key,
            defaultValue = Locale.getDefault().language
        )
        val currentRegion = pref.getString(
            key = AccountRepo.SettingKeys.REGION_CODE.key,
            defaultValue = Locale.getDefault().country
        )

        // True only for language "zh" with region TW, HK or MO, so "zh" with "CN" gives false.
        return currentLanguage == "zh" &&
                (currentRegion in chineseTraditionalRegions)
    }

    fun isChineseTraditionalLocale(locale: Locale): Boolean {
        return locale.language == "zh" && (locale.country in chineseTraditionalRegions)
    }

    fun isChineseTraditionalLanguageEnabled(): Boolean {
        return if(appContext!=null) {
            isChineseTraditionalLanguageEnabled(sharedPref)
        } else false
    }

}
