/*
 * Holds a composable lambda that builds two developer in-app-purchase entries and renders them in
 * DeveloperIapScreen. Each entry takes its display name from its type's title and binds its action
 * to a private handler. Selections from the screen are routed back through onItemSelected, and the
 * screen itself never sees the handlers.
 */
package sg.com.selsadex.app.views.developer.iap

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming", "ktlint:standard:property-naming")
object ComposableSingletonsDeveloperIapScreenKt {
    /**
     * The list is created inside the lambda, so it is rebuilt on every recomposition.
     */
    val lambda: @Composable () -> Unit = {
        val items = listOf(
            DeveloperIapItem(
                type = DeveloperIapItemType.LOGIN_PROMPT,
                name = DeveloperIapItemType.LOGIN_PROMPT.title,
                action = { onLoginPrompt() }
            ),
            DeveloperIapItem(
                type = DeveloperIapItemType.LOGIN_PROMPT_VERIFY_FLOW,
                name = DeveloperIapItemType.LOGIN_PROMPT_VERIFY_FLOW.title,
                action = { onLoginPromptVerifyFlow() }
            )
        )
        DeveloperIapScreen(
            items = items,
            onItemSelected = { type -> onItemSelected(type) }
        )
    }

    private fun onLoginPrompt() {
    }

    private fun onLoginPromptVerifyFlow() {
    }

    private fun onItemSelected(type: DeveloperIapItemType) {
    }
}
