/*
 * Maps each trigger screen to a fixed integer code and back again. The codes are not the ordinals:
 * NONE is 100.
 */
package sg.com.selsadex.appbt.views.tutorial

enum class TriggerScreen(private val value: Int) {
	NONE(100),
	HOME(0),
	BOOKMARKS(1),
	SETTINGS(2),
	BOOKMARKS_DELETION(3),
	ARTICLE(4),
	AUTHOR(5),
	HOME_2(6),
	HOME_3(7),
	ARTICLE_2(8),
	EPAPER(9),
	EPAPER_2(10),
	HOME_PRAYER_TOOLTIP(11),
	HOME_HALAL_TOOLTIP(12);

	fun toInt(): Int {
		return value
	}

	companion object {
		fun toType(value: Int): TriggerScreen {
			for (screen in values()) {
				if (screen.toInt() == value) {
					return screen
				}
			}
			// Any code that no entry matches, such as 13, falls back to NONE.
			return NONE
		}
	}
}
