/*
 * Public entry point of the download library: a Builder collects settings into one ZeusConfig, and
 * the built Zeus wires a TaskManager to a database-backed download repository scoped by the
 * configured namespace. Listener registration goes to a ListenerManager, and that same instance is
 * wrapped in the ListenerHandler given to the TaskManager, so both sides share one listener map.
 * Every other public call just forwards to the TaskManager.
 */
package sg.com.selsadex.download.main

import android.content.Context
import sg.com.selsadex.download.data.repo.ZeusDatabase
import sg.com.selsadex.download.data.repo.download.DownloadRepoImpl
import sg.com.selsadex.download.domains.listeners.INetwork
import sg.com.selsadex.download.domains.listeners.OnZeusListener
import sg.com.selsadex.download.main.downloaders.ListenerManager
import sg.com.selsadex.download.main.downloaders.TaskManager
import sg.com.selsadex.download.main.downloaders.handlers.ListenerHandler
import sg.com.selsadex.download.models.Request
import sg.com.selsadex.download.models.ZeusConfig

/**
 * The constructor is private, so instances come only from Builder.build().
 */
class Zeus private constructor(context: Context, config: ZeusConfig) {
    private val listenerManager = ListenerManager()
    /**
     * The network callback is passed both directly and inside the config.
     */
    private val taskManager = TaskManager(
        config.network,
        config,
        DownloadRepoImpl(
            ZeusDatabase.getDatabase(context).downloadDao(),
            config.namespace
        ),
        ListenerHandler(listenerManager)
    )

    fun resume() {
        taskManager.resume()
    }

    fun cancel(downloadId: String) {
        taskManager.cancel(downloadId)
    }

    fun enqueue(request: Request) {
        taskManager.queue(request)
    }

    fun registerListener(tag: String, listener: OnZeusListener) {
        listenerManager.registerListener(tag, listener)
    }

    fun unregisterListener(tag: String) {
        listenerManager.unregisterListener(tag)
    }


    class Builder(private val context: Context) {
        /**
         * Each setter mutates this single config and returns the builder so calls can be chained
         * before build().
         */
        private val config = ZeusConfig()

        fun setConcurrencyLimit(limit: Int): Builder {
            config.concurrencyLimit = limit
            return this
        }

        fun setNamespace(namespace: String): Builder {
            config.namespace = namespace
            return this
        }

        fun setNetworkCallback(network: INetwork): Builder {
            config.network = network
            return this
        }

        /**
         * Builds a new Zeus, with its own TaskManager and ListenerManager, on each call.
         */
        fun build(): Zeus {
            return Zeus(context, config)
        }
    }
}
