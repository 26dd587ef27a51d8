/*
 * Chooses the use case for a PurgerResult by exact match on its action string. Only
 * "epaper_14_days_purger" yields an EPaperPurgerUsecaseImpl, created new on each call, and every
 * other action yields null.
 */
package sg.com.selsadex.app.remoteprocess.purger.purger.impl

import sg.com.selsadex.app.remoteprocess.purger.RemoteProcessActions
import sg.com.selsadex.app.remoteprocess.purger.purger.usecase.RemoteProcessUsecase
import sg.com.selsadex.app.remoteprocess.purger.purger.usecase.epaper.EPaperPurgerUsecaseImpl
import sg.com.selsadex.model.PurgerResult

class RemoteProcessActionImpl : RemoteProcessActions {
    override fun buildUseCase(purgerResult: PurgerResult): RemoteProcessUsecase? {
        return if(purgerResult.action == "epaper_14_days_purger") {
            EPaperPurgerUsecaseImpl()
        } else null
    }

}
