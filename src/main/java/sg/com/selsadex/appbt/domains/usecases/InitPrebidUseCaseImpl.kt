/*
 * Implements InitPrebidUseCase by passing the constructor's context, account id and host to
 * PrebidManager.init on every execute call.
 */
package sg.com.selsadex.appbt.domains.usecases

import android.content.Context
import sg.com.selsadex.moduleads.PrebidManager

class InitPrebidUseCaseImpl(
    private val context: Context,
    private val accountId: String,
    private val host: String,
): InitPrebidUseCase {
    override fun execute() {
        PrebidManager.init(context, accountId, host)
    }
}
