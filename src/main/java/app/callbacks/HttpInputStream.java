/*
 * Buffered input stream that, when closed, also disconnects the HttpURLConnection held in
 * urlConnection, a field the caller sets after construction.
 */
package app.callbacks;

import com.facebook.internal.Utility;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class HttpInputStream extends BufferedInputStream {
  public HttpURLConnection urlConnection;

  public HttpInputStream(InputStream in, int size) {
    super(in, size);
  }

  @Override
  public final void close() throws IOException {
    super.close();
    Utility.disconnectQuietly(urlConnection);
  }
}
