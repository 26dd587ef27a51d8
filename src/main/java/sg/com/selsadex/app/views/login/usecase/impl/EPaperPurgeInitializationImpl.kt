/*
 * Implements the purge contract by forwarding start and stop directly to the injected Purger, with
 * no state or checks of its own.
 */
package sg.com.selsadex.app.views.login.usecase.impl

import sg.com.selsadex.app.views.login.usecase.EPaperPurgeInitialization
import sg.com.selsadex.main.Purger

class EPaperPurgeInitializationImpl(private val epaperPurger: Purger) : EPaperPurgeInitialization {

    override fun startEpaperPurge() {
        epaperPurger.start()
    }

    override fun stopEpaperPurge() {
        epaperPurger.stop()
    }
}
