/*
 * Tutorial identifiers passed to TutorialResources.getResourceIds to pick resources.
 */
package sg.com.selsadex.appbt.views.tutorial

enum class Tutorials {
	HOME,
	HOME2,
	HOME3,
	BOOKMARKS,
	EPAPER,
	EPAPER2,
	SETTINGS,
	ARTICLE,
	ARTICLE2,
	AUTHOR,
	HOME_PRAYER_TOOLTIP,
	HOME_HALAL_TOOLTIP
}
