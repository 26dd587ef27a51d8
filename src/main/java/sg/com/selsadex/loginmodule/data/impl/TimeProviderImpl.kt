/*
 * Supplies the current time from the system clock in milliseconds since the Unix epoch.
 */
package sg.com.selsadex.loginmodule.data.impl

class TimeProviderImpl: TimeProvider {

    override val currentTime: Long
        get() = System.currentTimeMillis()

}
