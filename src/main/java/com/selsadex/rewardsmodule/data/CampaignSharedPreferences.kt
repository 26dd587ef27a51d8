package com.selsadex.rewardsmodule.data

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.selsadex.rewardsmodule.model.CampaignPage
import com.selsadex.rewardsmodule.model.CampaignResponseLocal
import timber.log.Timber

/**
 * For local storage on device.
 */
@Instrumented
class CampaignSharedPreferences(context: Context) {

    /**
     * The [SharedPreferences] instance to access its local storage.
     */
    private val preferences =
        context.getSharedPreferences(PREF_NAME_CAMPAIGN, Context.MODE_PRIVATE)

    /**
     * The [Gson] instance for converting JSON to object instance.
     */
    private val gson = Gson()

    /**
     * Reads 0 when no completion time has been stored yet.
     */
    var gamificationJourneyCompletedTime: Long
        get() = preferences.getLong(PREF_KEY_GAMIFICATION_JOURNEY_COMPLETED_TIME, 0L)
        set(time) = preferences.edit()
            .putLong(PREF_KEY_GAMIFICATION_JOURNEY_COMPLETED_TIME, time)
            .apply()

    /**
     * Returns null both when nothing is stored (Gson yields null for the empty default) and when
     * the stored JSON cannot be parsed; the parse error is logged.
     */
    fun getCampaignResponseLocal(campaignPage: CampaignPage): CampaignResponseLocal? =
        try {
            gson.fromJson(
                preferences.getString(campaignResponseKey(campaignPage), ""),
                CampaignResponseLocal::class.java
            )
        } catch (error: Throwable) {
            Timber.e(error, "Failed to parse JSON response for local campaign with key: $campaignPage")
            null
        }

    /**
     * Reads 0 when the banner for this page has never been hidden.
     */
    fun getHideBannerByClickedTime(campaignPage: CampaignPage): Long =
        preferences.getLong(hideBannerKey(campaignPage), 0L)

    /**
     * Replaces any earlier response for the same page; apply() writes to disk asynchronously.
     */
    fun setCampaignResponseLocal(
        campaignPage: CampaignPage,
        campaignResponseLocal: CampaignResponseLocal
    ) = preferences.edit()
        .putString(campaignResponseKey(campaignPage), gson.toJson(campaignResponseLocal))
        .apply()

    fun setHideBannerByClickedTime(campaignPage: CampaignPage, time: Long) =
        preferences.edit().putLong(hideBannerKey(campaignPage), time).apply()

    /**
     * Removes every entry in this file, including the journey completed time and all per-page
     * values.
     */
    fun clearData() = preferences.edit().clear().apply()

    companion object {

        /**
         * The shared preferences file name.
         */
        private const val PREF_NAME_CAMPAIGN = "pref_campaign"

        /**
         * The key for which to store gamification journey completed time in the shared preferences.
         */
        private const val PREF_KEY_GAMIFICATION_JOURNEY_COMPLETED_TIME =
            "pref_key_gamification_journey_completed_time"

        /**
         * The key for which to store the campaign response in the shared preferences.
         */
        private const val PREF_KEY_CAMPAIGN_RESPONSE_VALUE = "pref_key_campaign_response_%s"

        /**
         * The key for which to store the banner hide time by clicked by user in the shared preferences.
         */
        private const val PREF_KEY_HIDE_BANNER_BY_CLICKED_TIME = "pref_key_hide_banner_by_clicked_time_%s"

        // Page values are lowercased, so a value of "Home" maps to
        // "pref_key_campaign_response_home", and values differing only in case share one entry.
        private inline fun campaignResponseKey(page: CampaignPage): String =
            String.format(PREF_KEY_CAMPAIGN_RESPONSE_VALUE, page.value.lowercase())

        private inline fun hideBannerKey(page: CampaignPage): String =
            String.format(PREF_KEY_HIDE_BANNER_BY_CLICKED_TIME, page.value.lowercase())
    }
}
