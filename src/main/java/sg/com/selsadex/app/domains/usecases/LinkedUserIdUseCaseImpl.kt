/*
 * Both methods return at once and ignore any argument, so nothing is sent or cleared.
 */
package sg.com.selsadex.app.domains.usecases

/**
 * No-op implementation.
 */
class LinkedUserIdUseCaseImpl : LinkedUserIdUseCase {
    override fun sendLinkedUserId(linkedUserId: String) {
        // No-op
    }

    override fun clearLinkedUserId() {
        // No-op
    }
}
