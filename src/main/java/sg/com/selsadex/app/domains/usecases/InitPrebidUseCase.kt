/*
 * Declares one operation, execute, for starting Prebid setup.
 */
package sg.com.selsadex.app.domains.usecases

interface InitPrebidUseCase {
    fun execute()
}
