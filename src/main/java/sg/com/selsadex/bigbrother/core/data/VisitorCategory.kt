/*
 * Wraps a user type string; isAnonymous matches the ANONYMOUS instance's value.
 */
package sg.com.selsadex.bigbrother.core.data

data class VisitorCategory(val userType: String) {
    companion object {
        val ANONYMOUS = VisitorCategory(userType = "anonymous")
    }

    val isAnonymous get() = userType == "anonymous"
}
