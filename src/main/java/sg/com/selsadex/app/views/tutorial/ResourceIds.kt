/*
 * Mutable settings for one tutorial dialog; the defaults are 0, an empty key and
 * TriggerScreen.NONE.
 */
package sg.com.selsadex.app.views.tutorial

import sg.com.selsadex.appbt.views.tutorial.TriggerScreen

data class ResourceIds(
    var imageId: Int = 0,
    var buttonId: Int = 0,
    var displayKey: String = "",
    var layout: Int = 0,
    var triggerScreen: TriggerScreen = TriggerScreen.NONE
)
