/*
 * Sealed lifecycle command set with one singleton case, a back press.
 */
package sg.com.selsadex.appbt.base

sealed class BaseLifecycleCommand {
    object BackPressed : BaseLifecycleCommand()
}
