/*
 * Declares the schedule and cancel operations that PurgeManagerImpl implements.
 */
package sg.com.selsadex.main.work

interface PurgeManager {
    fun startWork()
    fun stopWork()
}
