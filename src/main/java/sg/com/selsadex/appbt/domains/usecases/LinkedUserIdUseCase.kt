/*
 * Declares clearing and sending a linked user id.
 */
package sg.com.selsadex.appbt.domains.usecases

interface LinkedUserIdUseCase {
    fun clearLinkedUserId()
    fun sendLinkedUserId(linkedUserId: String)
}
