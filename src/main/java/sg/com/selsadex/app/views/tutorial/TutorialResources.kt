/*
 * Maps each tutorial value to the resource ids, display key and trigger screen used to show it.
 * One `ResourceIds` object is created per call and filled inside a `when` branch chosen by the
 * tutorial. Unlisted tutorials get it back unchanged.
 */
package sg.com.selsadex.app.views.tutorial

import sg.com.selsadex.app.AppResources
import sg.com.selsadex.appbt.views.tutorial.TriggerScreen
import sg.com.selsadex.appbt.views.tutorial.Tutorials

class TutorialResources {

    /**
     * Returns a new object on each call, so a caller may change the result without affecting later
     * calls; for `Tutorials.HOME2` the result carries `tutorial_home_2`, key "home_2_tutorial" and
     * `TriggerScreen.HOME_2`.
     */
    fun getResourceIds(screenName: Tutorials): ResourceIds {
        val ids = ResourceIds()
        when (screenName) {
            Tutorials.HOME -> {
                ids.apply {
                    // Every listed branch sets the same `gotIt` button and `tutorials` layout, so
                    // only the image, display key and trigger screen vary between tutorials.
                    buttonId = AppResources.id.gotIt
                    imageId = AppResources.drawable.tutorial_home_1
                    displayKey = "home_1_tutorial"
                    layout = AppResources.layout.tutorials
                    triggerScreen = TriggerScreen.HOME
                }
            }
            Tutorials.HOME2 -> {
                ids.apply {
                    buttonId = AppResources.id.gotIt
                    imageId = AppResources.drawable.tutorial_home_2
                    displayKey = "home_2_tutorial"
                    layout = AppResources.layout.tutorials
                    triggerScreen = TriggerScreen.HOME_2
                }
            }
            Tutorials.HOME3 -> {
                ids.apply {
                    buttonId = AppResources.id.gotIt
                    imageId = AppResources.drawable.tutorial_home_3
                    displayKey = "home_3_tutorial"
                    layout = AppResources.layout.tutorials
                    triggerScreen = TriggerScreen.HOME_3
                }
            }
            Tutorials.EPAPER -> {
                ids.apply {
                    buttonId = AppResources.id.gotIt
                    imageId = AppResources.drawable.tutorial_epaper_cover_1
                    displayKey = "bookmark_epaper_cover_tutorial"
                    layout = AppResources.layout.tutorials
                    triggerScreen = TriggerScreen.EPAPER
                }
            }
            Tutorials.EPAPER2 -> {
                ids.apply {
                    buttonId = AppResources.id.gotIt
                    imageId = AppResources.drawable.tutorial_epaper_cover_2
                    // This is the same display key as `EPAPER`, so anything looked up by that key
                    // cannot tell the two epaper tutorials apart.
                    displayKey = "bookmark_epaper_cover_tutorial"
                    layout = AppResources.layout.tutorials
                    triggerScreen = TriggerScreen.EPAPER_2
                }
            }
            // The other tutorials keep the default ids, as a when statement without them did.
            else -> Unit
        }
        return ids
    }
}
