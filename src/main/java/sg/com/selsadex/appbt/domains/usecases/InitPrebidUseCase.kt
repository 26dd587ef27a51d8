/*
 * Declares one argument-free operation, execute, which returns nothing.
 */
package sg.com.selsadex.appbt.domains.usecases

interface InitPrebidUseCase {
    fun execute()
}
