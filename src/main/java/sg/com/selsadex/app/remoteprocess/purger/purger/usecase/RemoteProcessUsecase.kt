/*
 * Carries out the work that a PurgerResult asks for.
 */
package sg.com.selsadex.app.remoteprocess.purger.purger.usecase

import sg.com.selsadex.model.PurgerResult

interface RemoteProcessUsecase {
    fun doWork(purgerResult: PurgerResult)
}
