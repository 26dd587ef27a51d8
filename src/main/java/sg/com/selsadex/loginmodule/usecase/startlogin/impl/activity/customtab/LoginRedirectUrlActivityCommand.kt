/*
 * Defines a sealed set of command variants, each carrying only the data its case needs, so a when
 * over them can cover every case without an else branch.
 */
package sg.com.selsadex.loginmodule.usecase.startlogin.impl.activity.customtab

sealed class LoginRedirectUrlActivityCommand {

    class AbortWithError(val errMessage: String) : LoginRedirectUrlActivityCommand()

    class BiometricAuthentication(val passwordOption: Boolean) : LoginRedirectUrlActivityCommand()

    object Finish : LoginRedirectUrlActivityCommand()

    class LaunchLoginPages(val showSignup: Boolean = false) : LoginRedirectUrlActivityCommand()
}
