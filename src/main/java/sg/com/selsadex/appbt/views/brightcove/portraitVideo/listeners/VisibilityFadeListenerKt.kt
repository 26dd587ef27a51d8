/*
 * Default wait of 2.5 seconds before VisibilityFadeListener hides its view.
 */
package sg.com.selsadex.appbt.views.brightcove.portraitVideo.listeners

import kotlin.time.Duration.Companion.seconds

val DEFAULT_TIMEOUT = 2.5.seconds
