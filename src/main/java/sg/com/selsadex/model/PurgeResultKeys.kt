/*
 * Holds a constant action key string for labelling purge results.
 */
package sg.com.selsadex.model

object PurgeResultKeys {
     const val EPAPER_PURGER_ACTION = "epaper_14_days_purger"
}
