/*
 * Shape of a JSON request from the page: method name, action and nested parameters.
 */
package sg.com.selsadex.app.views.webView.zbbrowser

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZBBrowserJsonRequest(
    @SerialName("methodName")
    val methodName: String,
    @SerialName("action")
    val action: String,
    @SerialName("param")
    val param: Param
)
