/*
 * Maps a PurgerResult to the use case that handles it, or to null if none does.
 */
package sg.com.selsadex.appbt.remoteprocess.purger

import sg.com.selsadex.appbt.remoteprocess.purger.purger.usecase.RemoteProcessUsecase
import sg.com.selsadex.model.PurgerResult

interface RemoteProcessActions {
fun buildUseCase(purgerResult: PurgerResult): RemoteProcessUsecase?
}
