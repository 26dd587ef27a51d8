/*
 * Limits a dialog to at most once per day for a set number of days, tracked in SharedPreferences.
 * initDayCount seeds a remaining-day counter of 3, each prompt lowers it by one and stamps the
 * time, and markDayCountDone sets it to zero to stop further prompts.
 */
package sg.com.selsadex.app.domains.usecases

import android.content.SharedPreferences
import android.text.format.DateUtils
import java.util.Date
import sg.com.selsadex.app.utils.get
import sg.com.selsadex.app.utils.set

class DialogTokenEmptyUseCase(private val sharedPreferences: SharedPreferences) {
    fun shouldPromptDialogDaily(): Boolean {
        // Returns false until initDayCount has run, because the default -1 is not positive, and a
        // default time of -1L is never today.
        return (!DateUtils.isToday(sharedPreferences.get(PROMPT_DIALOG_TIME, -1L)) &&
            (sharedPreferences.get(PROMPT_DIALOG_DAY_COUNT, -1) > 0))
    }

    fun markDialogPromptedToday() {
        sharedPreferences.set(PROMPT_DIALOG_DAY_COUNT, sharedPreferences.get(PROMPT_DIALOG_DAY_COUNT, -1) - 1)
        sharedPreferences.set(PROMPT_DIALOG_TIME, Date().time)
    }

    fun initDayCount() {
        if (!sharedPreferences.contains(PROMPT_DIALOG_DAY_COUNT)) {
            sharedPreferences.edit().putInt(PROMPT_DIALOG_DAY_COUNT, 3).apply()
        }
    }

    fun markDayCountDone() {
        sharedPreferences.set(PROMPT_DIALOG_DAY_COUNT, 0)
    }

    companion object {
        private const val PROMPT_DIALOG_DAY_COUNT = "prompt_dialog_token_empty_day_count"
        private const val PROMPT_DIALOG_TIME = "prompt_dialog_token_empty_time"
    }
}
