package callbacks

import com.valtalia.enews.authentication.CCIRequestCallback
import org.json.JSONObject

// Request callback that captures nothing, so no kind can reach a screen; the login form's (kind 2)
// leaves the result to the callback that CCIAccessUIController.showLoginPrompt was given.
class IndexedRequestCallback(
    private val kind: Int
) : CCIRequestCallback {
    override fun onResult(success: Boolean, response: JSONObject?) {}
}
