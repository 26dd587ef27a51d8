/*
 * Declares one yes-or-no query about the running platform version.
 */
package sg.com.selsadex.app.utils.androidversionprovider

interface AndroidVersionProvider {
    fun isMarshmallowAndAbove(): Boolean
}
