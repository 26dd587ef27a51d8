/*
 * Abstracts the network call: one Request in, one Response out, with IOException allowed to
 * propagate.
 */
package sg.com.selsadex.download.domains.listeners

import java.io.IOException
import sg.com.selsadex.download.models.Request
import sg.com.selsadex.download.models.Response

interface INetwork {
    @Throws(IOException::class)
    fun execute(request: Request): Response
}
