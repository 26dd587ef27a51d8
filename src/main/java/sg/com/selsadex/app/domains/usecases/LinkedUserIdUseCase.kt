/*
 * Declares sending a linked user id and clearing it.
 */
package sg.com.selsadex.app.domains.usecases

interface LinkedUserIdUseCase {
    fun sendLinkedUserId(linkedUserId: String)

    fun clearLinkedUserId()
}
