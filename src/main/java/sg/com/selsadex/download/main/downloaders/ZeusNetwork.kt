package sg.com.selsadex.download.main.downloaders

import java.io.IOException
import sg.com.selsadex.download.data.networks.IDownloadService
import sg.com.selsadex.download.domains.listeners.INetwork
import sg.com.selsadex.download.models.Request
import sg.com.selsadex.download.models.Response
import sg.com.selsadex.network.util.ServerSetting

class ZeusNetwork(private val service: IDownloadService): INetwork {

    @Throws(IOException::class)
    override fun execute(request: Request): Response {
        // The call runs synchronously on the caller's thread, and network errors propagate as
        // IOException. The server.url setting points it at this machine.
        val httpResponse = service.download(request.headers, ServerSetting.pointAt(request.downloadUrl)).execute()
        return Response(
            httpResponse.code(),
            httpResponse.body()?.byteStream(),
            httpResponse.body()?.contentLength() ?: -1L
        )
    }
}
