/*
 * Drives the login-or-subscribe dialog that ZBLoginDialogFactory builds inside a Robolectric
 * activity. It checks which buttons close the dialog and which boolean each choice reports. All
 * dialogs in a test add to one results list, so the assertions see the choices in click order.
 */
package sg.com.selsadex.app.views.login.dialog

import android.app.Activity
import android.view.View
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sg.com.selsadex.app.R
import sg.com.selsadex.loginmodule.dialogs.login.LoginDialogFactory

@RunWith(RobolectricTestRunner::class)
class ZBLoginSubscribeRequestDialogTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private val results = mutableListOf<Boolean>()

    /**
     * Builds the dialog with a callback that records each reported choice, shows it, and returns
     * it so the test can click its buttons.
     */
    private fun show(type: LoginDialogFactory.Type) =
        ZBLoginDialogFactory().create(activity, type) { results.add(it) }.also { it.show() }

    @Test
    fun loginAndSubscribeButtonsCloseTheDialogAndReportTheChoice() {
        val login = show(LoginDialogFactory.Type.SHOW_LOGIN_SUBSCRIBE)
        login.findViewById<Button>(R.id.btnLogin).performClick()
        assertFalse(login.isShowing)

        // A second dialog's subscribe click adds false after the login click's true.
        show(LoginDialogFactory.Type.SHOW_LOGIN_SUBSCRIBE).findViewById<Button>(R.id.btnSubscribe).performClick()
        assertEquals(listOf(true, false), results)
    }

    @Test
    fun limitedUserPromptOffersOnlyCloseWhichReportsNothing() {
        val dialog = show(LoginDialogFactory.Type.SHOW_LOGIN_SUBSCRIBE_FOR_LIMITED_USER)
        // The limited-user type hides both the login and subscribe buttons.
        assertEquals(View.GONE, dialog.findViewById<Button>(R.id.btnLogin).visibility)
        assertEquals(View.GONE, dialog.findViewById<Button>(R.id.btnSubscribe).visibility)
        dialog.findViewById<Button>(R.id.btnClose).performClick()
        assertFalse(dialog.isShowing)
        // Closing reports nothing, so the shared list stays empty.
        assertEquals(emptyList<Boolean>(), results)
    }
}
