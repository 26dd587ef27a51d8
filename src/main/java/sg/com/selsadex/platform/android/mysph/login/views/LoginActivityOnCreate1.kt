/*
 * Composable content for the login activity: it marks the view model as showing the login page,
 * then hosts the navigation graph inside the SDK theme.
 */
package sg.com.selsadex.platform.android.mysph.login.views

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

import sg.com.selsadex.platform.android.mysph.login.ui.NavGraph

import theme.SdkTheme

internal class LoginActivityOnCreate1(
        val activity: LoginActivity
) {

    @Composable
    operator fun invoke() {
        val navController = rememberNavController()
        // Because this is a plain call in the composable body, it runs again on every
        // recomposition of invoke.
        activity.viewModel.setShowLoginPage()
        SdkTheme {
            // The graph's completion callback passes success and error message, with the activity,
            // to the view model's onFinished.
            NavGraph(
                    navController = navController,
                    onFinished = { isSuccess, errorMessage ->
                        activity.viewModel.onFinished(activity, isSuccess, errorMessage)
                    }
            )
        }
    }
}
