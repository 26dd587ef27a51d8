/*
 * Builds fixed string constants for podcast actions and extra keys by substituting each name into
 * the package prefix; the nested objects only group them and hold no state.
 */
package sg.com.selsadex.internal.podcastmodule.model

internal object ServiceControls {

    object Podcast {
        /**
         * Shared root of every action and extra string, so changing it renames all of them.
         */
        private val appPackage = "sg.com.selsadex.podcastmodule"

        object Actions {
            /**
             * Each action is the package, a dot and the name, e.g.
             * sg.com.selsadex.podcastmodule.PLAY_PODCAST.
             */
            private val ACTION_PREFIX = "$appPackage.%s"
            /**
             * Each value is computed once, when Actions is first initialized; String.format fills
             * the single %s with the name.
             */
            val NO_ACTIONS = ACTION_PREFIX.format("NO_ACTIONS")
            val START_SERVICE = ACTION_PREFIX.format("START_SERVICE")
            val STOP_SERVICE = ACTION_PREFIX.format("STOP_SERVICE")
            val PLAY_PODCAST = ACTION_PREFIX.format("PLAY_PODCAST")
            val PAUSE_PODCAST = ACTION_PREFIX.format("PAUSE_PODCAST")
            val STOP_PODCAST = ACTION_PREFIX.format("STOP_PODCAST")
            val FORWARD_PODCAST = ACTION_PREFIX.format("FORWARD_PODCAST")
            val REWIND_PODCAST = ACTION_PREFIX.format("REWIND_PODCAST")
            val SEEK_PODCAST = ACTION_PREFIX.format("SEEK_PODCAST")
            val SET_PLAYBACK_SPEED = ACTION_PREFIX.format("SET_PLAYBACK_SPEED")
            val LOAD_PODCASTS = ACTION_PREFIX.format("LOAD_PODCASTS")
            val ENQUEUE = ACTION_PREFIX.format("ENQUEUE")
            val DEQUEUE = ACTION_PREFIX.format("DEQUEUE")
        }

        /**
         * Extras use the same prefix as actions, so an extra name equal to an action name would
         * yield the same string; the current names differ.
         */
        object Extras {
            /**
             * Extra keys share the action prefix, e.g. sg.com.selsadex.podcastmodule.SEEK_MILLIS.
             */
            private val EXTRA_PREFIX = "$appPackage.%s"
            val PODCAST = EXTRA_PREFIX.format("PODCAST")
            val PODCASTS = EXTRA_PREFIX.format("PODCASTS")
            val SEEK_MILLIS = EXTRA_PREFIX.format("SEEK_MILLIS")
            val FORWARD_MILLIS = EXTRA_PREFIX.format("FORWARD_MILLIS")
            val REWIND_MILLIS = EXTRA_PREFIX.format("REWIND_MILLIS")
            val PLAYBACK_SPEED = EXTRA_PREFIX.format("PLAYBACK_SPEED")
        }
    }
}
