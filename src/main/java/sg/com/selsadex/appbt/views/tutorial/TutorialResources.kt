/*
 * Builds the ResourceIds for one tutorial. The home and epaper tutorials each get the gotIt
 * button, the shared tutorials layout, their own image, a preference key and a trigger screen.
 */
package sg.com.selsadex.appbt.views.tutorial

import sg.com.selsadex.appbt.R

class TutorialResources {

	fun getResourceIds(screenName: Tutorials): ResourceIds {
		// Tutorials without a branch below, such as BOOKMARKS or SETTINGS, get this object back
		// with every field at its default, so the trigger screen stays NONE.
		val ids = ResourceIds()

		when (screenName) {
			Tutorials.HOME -> {
				ids.buttonId = R.id.gotIt
				ids.imageId = R.drawable.tutorial_home_1
				ids.displayKey = "home_1_tutorial"
				ids.layout = R.layout.tutorials
				ids.triggerScreen = TriggerScreen.HOME
			}
			Tutorials.HOME2 -> {
				ids.buttonId = R.id.gotIt
				ids.imageId = R.drawable.tutorial_home_2

				ids.displayKey = "home_2_tutorial"

				ids.layout = R.layout.tutorials
				ids.triggerScreen = TriggerScreen.HOME_2
			}
			Tutorials.HOME3 -> {
				ids.buttonId = R.id.gotIt
				ids.imageId = R.drawable.tutorial_home_3
				ids.displayKey = "home_3_tutorial"
				ids.layout = R.layout.tutorials
				ids.triggerScreen = TriggerScreen.HOME_3
			}
			Tutorials.EPAPER -> {
				ids.buttonId = R.id.gotIt

				ids.imageId = R.drawable.tutorial_epaper_cover_1
				// EPAPER2 uses this same key, so once either epaper dialog is dismissed,
				// SingletonDialog treats both as displayed.
				ids.displayKey = "bookmark_epaper_cover_tutorial"

				ids.layout = R.layout.tutorials
				ids.triggerScreen = TriggerScreen.EPAPER
			}
			Tutorials.EPAPER2 -> {
				ids.buttonId = R.id.gotIt
				ids.imageId = R.drawable.tutorial_epaper_cover_2
				ids.displayKey = "bookmark_epaper_cover_tutorial"
				ids.layout = R.layout.tutorials
				ids.triggerScreen = TriggerScreen.EPAPER_2
			}
			else -> {}
		}

		return ids
	}
}
