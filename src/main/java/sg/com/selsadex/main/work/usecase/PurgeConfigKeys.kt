/*
 * Holds the key strings for the purge settings, grouped by source info, condition type and
 * operator, filename condition, age condition, size condition and worker tag. Each value equals
 * its constant's name.
 */
package sg.com.selsadex.main.work.usecase

object PurgeConfigKeys {
    const val SOURCE_INFO_DIRECTORY = "SOURCE_INFO_DIRECTORY"
    const val SOURCE_INFO_FILE = "SOURCE_INFO_FILE"

    const val CONDITION_TYPE = "CONDITION_TYPE"
    const val CONDITION_OPERATOR = "CONDITION_OPERATOR"

    const val CONDITION_FILENAME_VALUE = "CONDITION_FILENAME_VALUE"

    const val CONDITION_AGE_TIME_VALUE = "CONDITION_AGE_TIME_VALUE"
    const val CONDITION_AGE_TIME_UNIT = "CONDITION_AGE_TIME_UNIT"

    const val CONDITION_SIZE_TIME_VALUE = "CONDITION_SIZE_TIME_VALUE"
    const val CONDITION_SIZE_TIME_UNIT = "CONDITION_SIZE_TIME_UNIT"

    const val WORKER_TAG = "WORKER_TAG"
}
