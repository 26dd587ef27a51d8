/*
 * Default settings: a network built on a new ApiClient's client, a concurrency limit of one and an
 * empty namespace.
 */
package sg.com.selsadex.download.models

import sg.com.selsadex.download.data.networks.ApiClient
import sg.com.selsadex.download.domains.listeners.INetwork
import sg.com.selsadex.download.main.downloaders.ZeusNetwork

data class ZeusConfig(
    var network: INetwork = ZeusNetwork(ApiClient().client),
    var concurrencyLimit: Int = 1,
    var namespace: String = ""
)
