/*
 * Declares the start and stop pair that Purger implements.
 */
package sg.com.selsadex.main

interface IPurge {
    fun start()
    fun stop()
}
