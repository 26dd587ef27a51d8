/*
 * Extends web-login redirect handling for the article details screen: after the inherited handling
 * runs, a successful redirect that leaves the user logged in makes the details view model react to
 * the new login status.
 */
package sg.com.selsadex.appbt.views.login

import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlResponse

class DetailsLoginWebLoginResponseHandler(private val activityDetailsActivityViewModel: ArticleDetailsActivityViewModel) :
    WebLoginResponseHandler() {

    override fun invoke(response: LoginRedirectUrlResponse) {
        super.invoke(response)
        if (response is LoginRedirectUrlResponse.Success) {
            if (loginManager.isUserLoggedIn()) {
                activityDetailsActivityViewModel.onLoginStatusChanged()
            }
        }
    }
}
