/*
 * Declares an abstract source of the current time as a Long, so callers need not read the clock
 * directly.
 */
package sg.com.selsadex.loginmodule.data.impl

interface TimeProvider {
    val currentTime: Long
}
