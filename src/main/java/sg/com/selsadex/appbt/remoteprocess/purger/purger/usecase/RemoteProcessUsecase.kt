/*
 * Defines one unit of work that acts on a PurgerResult.
 */
package sg.com.selsadex.appbt.remoteprocess.purger.purger.usecase

import sg.com.selsadex.model.PurgerResult

interface RemoteProcessUsecase {
fun doWork(purgerResult: PurgerResult)
}
