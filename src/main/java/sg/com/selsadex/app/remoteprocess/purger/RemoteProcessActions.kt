/*
 * Maps a PurgerResult to the use case that handles it, or null when none applies.
 */
package sg.com.selsadex.app.remoteprocess.purger

import sg.com.selsadex.app.remoteprocess.purger.purger.usecase.RemoteProcessUsecase
import sg.com.selsadex.model.PurgerResult

interface RemoteProcessActions {
    fun buildUseCase(purgerResult: PurgerResult): RemoteProcessUsecase?
}
