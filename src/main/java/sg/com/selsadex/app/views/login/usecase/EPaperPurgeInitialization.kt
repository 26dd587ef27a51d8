/*
 * Declares the two calls that start and stop an e-paper purge.
 */
package sg.com.selsadex.app.views.login.usecase

interface EPaperPurgeInitialization {

    fun startEpaperPurge()

    fun stopEpaperPurge()
}
