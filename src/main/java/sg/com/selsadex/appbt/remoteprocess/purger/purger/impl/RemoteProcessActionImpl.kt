/*
 * Chooses a use case by comparing the result's action string.
 */
package sg.com.selsadex.appbt.remoteprocess.purger.purger.impl

import sg.com.selsadex.appbt.remoteprocess.purger.RemoteProcessActions
import sg.com.selsadex.appbt.remoteprocess.purger.purger.usecase.RemoteProcessUsecase
import sg.com.selsadex.appbt.remoteprocess.purger.purger.usecase.epaper.EPaperPurgerUsecaseImpl
import sg.com.selsadex.model.PurgerResult

class RemoteProcessActionImpl : RemoteProcessActions {

	override fun buildUseCase(purgerResult: PurgerResult): RemoteProcessUsecase? {
		// Only the exact action "epaper_14_days_purger" yields a new EPaperPurgerUsecaseImpl on
		// each call; any other action returns null, so the receiver does nothing.
		if (purgerResult.action == "epaper_14_days_purger")
			return EPaperPurgerUsecaseImpl()
		else
			return null
	}
}
