/*
 * Makes each new thread carry the same fixed name and daemon flag.
 */
package app.threading

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val name: String, private val daemon: Boolean): ThreadFactory {

    override fun newThread(r: Runnable) = Thread(r, name).apply { isDaemon = daemon }
}
