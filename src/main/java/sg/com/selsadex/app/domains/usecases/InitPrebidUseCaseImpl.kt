/*
 * Each execute call passes the context, account id and host given at construction straight to
 * PrebidManager.init.
 */
package sg.com.selsadex.app.domains.usecases

import android.content.Context
import sg.com.selsadex.moduleads.PrebidManager

class InitPrebidUseCaseImpl(
    private val context: Context,
    private val accountId: String,
    private val host: String
) : InitPrebidUseCase {

    override fun execute() {
        PrebidManager.init(context, accountId, host)
    }

}
