/*
 * Abstracts the check for whether the device runs Marshmallow or later.
 */
package sg.com.selsadex.appbt.utils.androidversionprovider

interface AndroidVersionProvider {
    fun isMarshmallowAndAbove(): Boolean
}
