/*
 * execute returns false on every call and consults no input.
 */
package sg.com.selsadex.app.domains.usecases

class IsPubUsingSystemTTSUseCase() {

    fun execute(): Boolean {
        return false
    }
}
