/*
 * OkHttp task that writes one web socket frame per run, returning 0 to run again at once after a
 * frame is written and -1 to stop when nothing was written or writing failed.
 */
package app.websocket;

import java.io.IOException;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.ws.RealWebSocket;

public final class WebSocketWriterTask extends Task {

    public final RealWebSocket webSocket;

    public WebSocketWriterTask(RealWebSocket webSocket) {
        super(webSocket.m + " writer", false, 2, null);
        this.webSocket = webSocket;
    }

    @Override
    public final long runOnce() {
        try {
            if (webSocket.writeOneFrame$okhttp())
                return 0L;
        } catch (IOException e) {
            webSocket.failWebSocket(e, null);
        }
        return -1L;
    }
}
