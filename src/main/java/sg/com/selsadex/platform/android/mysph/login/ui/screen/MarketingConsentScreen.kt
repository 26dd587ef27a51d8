/*
 * Shows a marketing consent web page full-screen in a WebView under a close button, reports the
 * result through onClose, then pops the navigation back stack. The close button, and a back press
 * with no web history left, report false. The page reports true by calling the JavaScript bridge
 * named "AndroidConsentDialog". Every path calls onClose before popping, so the caller gets the
 * result while this screen is still on the stack.
 */
package sg.com.selsadex.platform.android.mysph.login.ui.screen

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.NavHostController
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import com.newrelic.agent.android.instrumentation.androidx.navigation.NavigationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import sg.com.selsadex.platform.android.mysph.login.R
import sg.com.selsadex.platform.android.mysph.login.views.marketingConsent.ConsentJsInterface

/**
 * Callers may pass customWebViewClient to supply their own WebViewClient; it receives the WebView
 * being built, so the client can refer to that view.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun MarketingConsentScreen(
    navHostController: NavHostController, url: String, onClose: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    customWebViewClient: (WebView) -> WebViewClient = { WebViewClient() }
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(WindowInsets.systemBars.asPaddingValues())
            .background(MaterialTheme.colorScheme.surface),
        contentAlignment = Alignment.TopStart

    ) {

        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

            IconButton(
                onClick = {
                    onClose(false)
                    popBackStack(navHostController)
                },
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        modifier = Modifier
                            .size(24.dp),
                        contentDescription = null, tint = MaterialTheme.colorScheme.gray_3C3C43
                    )
                },
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.End)
            )

            // The factory runs only when the view is first created, so the settings, the bridge
            // and the first load happen once; with no update block, a later change to url does not
            // reload the page.
            AndroidView(factory = { context ->
                WebView(context).apply {
                    // JavaScript is needed for the page to run its script and to reach the consent
                    // bridge registered below.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.cacheMode = WebSettings.LOAD_DEFAULT
                    settings.allowFileAccess = true

                    // Darkening is turned on only where the installed WebView supports it, which
                    // avoids calling an unsupported feature on older WebView versions.
                    if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
                        WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true)
                    }

                    // The callback may arrive off the main thread, so the pop is posted to
                    // Dispatchers.Main, while onClose(true) is called directly on the calling
                    // thread.
                    addJavascriptInterface(ConsentJsInterface {
                        onClose(true)
                        CoroutineScope(Dispatchers.Main).launch {
                            popBackStack(navHostController)
                        }
                    }, "AndroidConsentDialog")

                    // The client is set before loadUrl, so the first page load already goes
                    // through it.
                    webViewClient = customWebViewClient(this)

                    loadUrl(url)
                    setOnKeyListener { _, keyCode, event ->
                        if (event != null && event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                            // Back first walks the page's own history; only on the first page does
                            // it close the screen.
                            if (canGoBack()) {
                                goBack(); true
                            } else {
                                onClose(false)
                                popBackStack(navHostController)
                                // Returning true consumes the back key event, since the screen
                                // has already been closed and popped.
                                true
                            }
                        } else {
                            false
                        }
                    }
                }
            }, modifier = Modifier.fillMaxSize())
        }
    }

}

/**
 * Every pop from this screen goes through the instrumented NavigationController.popBackStack
 * wrapper.
 */
private fun popBackStack(navHostController: NavHostController) {
    if (navHostController != null) {
        NavigationController.popBackStack(navHostController)
    } else {
        navHostController.popBackStack()
    }
}

@Composable
@Preview
fun MarketingConsentScreenPreview() {
    // The preview builds its own controller and uses an empty onClose callback.
    val mockNavController = NavHostController(LocalContext.current)
    val mockUrl = "https://example.com/marketing-consent"
    MarketingConsentScreen(mockNavController, mockUrl, {})
}
