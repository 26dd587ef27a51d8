/*
 * Gives Application a logging start hook whose body does nothing.
 */
package sg.com.selsadex.app

import android.app.Application

fun Application.startTooLargeToolLogging() {
    // Intentionally a no-op in this build.
}
