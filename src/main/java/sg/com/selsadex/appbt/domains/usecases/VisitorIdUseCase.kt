/*
 * Contract for setting a visitor id and for clearing it again.
 */
package sg.com.selsadex.appbt.domains.usecases

interface VisitorIdUseCase {

    fun sendVisitorID(visitorID: String)

    fun clearVisitorID()
}
