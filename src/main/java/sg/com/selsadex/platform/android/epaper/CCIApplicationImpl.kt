/*
 * Registers a sharing service, built from the app flavor string, when the base application sets up
 * service handlers.
 */
package sg.com.selsadex.platform.android.epaper

import com.valtalia.enews.application.CCIApplication
import sg.com.selsadex.platform.android.epaper.share.CustomSharingService

class CCIApplicationImpl(private val appFlavor: String) : CCIApplication() {

	override fun setupServiceHandlers() {
		addService(CustomSharingService(appFlavor))
	}
}
