/*
 * For the article details screen, the base web-login handling runs first. After that, a successful
 * redirect whose user the inherited loginManager reports as logged in tells the details view model
 * that the login status changed.
 */
package sg.com.selsadex.app.views.login

import sg.com.selsadex.app.views.details.ArticleDetailsActivityViewModel
import sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab.LoginRedirectUrlResponse

class DetailsLoginWebLoginResponseHandler(
    private val activityDetailsActivityViewModel: ArticleDetailsActivityViewModel
) : WebLoginResponseHandler() {
    override fun invoke(response: LoginRedirectUrlResponse) {
        super.invoke(response)

        if(response is LoginRedirectUrlResponse.Success && loginManager.isUserLoggedIn()){
            activityDetailsActivityViewModel.onLoginStatusChanged()
        }
    }
}
