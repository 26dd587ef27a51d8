/*
 * Limits an empty-token dialog to at most once per calendar day for a fixed number of days. The
 * remaining count and the last prompt time are kept in SharedPreferences. initDayCount seeds the
 * count, markDialogPromptedToday spends one day, and shouldPromptDialogDaily checks both values.
 */
package sg.com.selsadex.appbt.domains.usecases

import android.content.SharedPreferences
import android.text.format.DateUtils
import java.util.Date
import sg.com.selsadex.appbt.utils.get
import sg.com.selsadex.appbt.utils.set

class DialogTokenEmptyUseCase(
    private val sharedPreferences: SharedPreferences,
) {

    fun initDayCount() {
        // Initializing the day count only once
        if (!sharedPreferences.contains(PREF_DIALOG_TOKEN_DAY_COUNT)) {
            // Writing only when the key is absent keeps later calls from refilling a spent count.
            sharedPreferences.edit().putInt(PREF_DIALOG_TOKEN_DAY_COUNT, DIALOG_TOKEN_DAY_COUNT).apply()
        }
    }

    fun markDialogPromptedToday() {
        // Set Day Count -1
        val prefDayCount = PREF_DIALOG_TOKEN_DAY_COUNT
        val defaultDayCount = -1
        // Starting from 3, the count goes 2, 1, 0, which allows three prompts on separate days.
        // Without initDayCount, the default -1 becomes -2 and prompting stays off.
        val count = sharedPreferences[prefDayCount, defaultDayCount] - 1
        sharedPreferences[prefDayCount] = count

        // Set Prompt Time
        sharedPreferences[PREF_DIALOG_TOKEN_EMPTY_TIME] = Date().time
    }

    /**
     * Based on [PREF_DIALOG_TOKEN_EMPTY_TIME] invoke prompt check Once a day
     * while [PREF_DIALOG_TOKEN_DAY_COUNT] is still positive
     */
    fun shouldPromptDialogDaily(): Boolean {
        val prefTime = PREF_DIALOG_TOKEN_EMPTY_TIME
        val defaultTime = -1L
        val promptTime = sharedPreferences[prefTime, defaultTime]

        val prefDayCount = PREF_DIALOG_TOKEN_DAY_COUNT
        val defaultDayCount = -1
        val dayCount = sharedPreferences[prefDayCount, defaultDayCount]

        // A missing time reads as -1, which is not today, so the first prompt is allowed while the
        // count is positive.
        return dayCount > 0 && (!DateUtils.isToday(promptTime))
    }

    fun markDayCountDone() {
        // A count of 0 stops any further prompt.
        sharedPreferences[PREF_DIALOG_TOKEN_DAY_COUNT] = 0
    }

    companion object {
        private const val PREF_DIALOG_TOKEN_EMPTY_TIME: String = "prompt_dialog_token_empty_time"

        private const val PREF_DIALOG_TOKEN_DAY_COUNT: String = "prompt_dialog_token_empty_day_count"

        private const val DIALOG_TOKEN_DAY_COUNT: Int = 3
    }
}
