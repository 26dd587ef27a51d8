/*
 * Downloads a URL with HTTP GET into a file, with conditional requests by ETag, byte-range resume
 * of an existing partial file, explicit gzip decoding and up to three attempts on I/O errors. For
 * configured auth-failure status codes it refreshes headers from the provider and restarts the
 * whole download. Callers get a SuccesResult with ETag and Last-Modified, a NotModifiedResult for
 * 304, or a FailedResult carrying the status code or -1. In fallback mode the data goes to a
 * temporary file that replaces the target when done; otherwise the target is deleted first and
 * written directly. The buffer and auth retry counter are shared by every call on one instance.
 */
package com.valtalia.enews.protocol.http;

import com.valtalia.enews.authentication.CCIAccessProtocolManager;
import com.valtalia.enews.settings.CCISettingsManager;
import com.valtalia.enews.util.FileManager;
import com.valtalia.enews.util.logger.TimberUtils;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import timber.log.Timber;

/**
 * Class responsible for downloading files.
 */
@Instrumented
public class HttpFileDownloader {

    /**
     * Settings give seconds and are read once at class load; a limit of 30 gives 30000 ms for both
     * connect and read.
     */
    public static final int connectTimeoutMillis = CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getNetworkRequestTimeoutLimit() * 1000;

    public interface Result {
    }

    /**
     * Counts header refreshes over the instance's lifetime: the increments to 1 and 2 allow a
     * refresh, the one to 3 fails, so at most two refreshes happen per instance.
     */
    public int authRetryCount = 0;

    public final byte[] buffer = new byte[8192];

    /**
     * Sends no ETag and downloads in fallback mode.
     */
    public Result get(String issueId, String url, Map<String, String> headers, File file) {
        return get(issueId, url, null, headers, file, true);
    }

    /**
     * Sends the given ETag and writes straight to the target file.
     */
    public Result get(String issueId, String url, String currentEtag, Map<String, String> headers, File file) {
        return get(issueId, url, currentEtag, headers, file, false);
    }

    public Result get(String issueId, String url, String currentEtag, Map<String, String> headers, File file, boolean isFallback) {
        int retryCount = 0;
        IOException cachedException = null;

        File tempFile = file; // If download is fallback -> download to .tmp file.
        if (isFallback) {
            tempFile = FileManager.getInstance().getTempFile(file);
        } else {
            // With the target gone, the first attempt sends no Range header; only a later retry
            // can find a partial file to resume.
            file.delete();
        }
        tempFile.getParentFile().mkdirs();

        // Maximum 3 tries, (5 * current retry count) seconds apart
        while (true) {
            HttpURLConnection connection = null;
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            // A malformed URL or a failed write of a full buffer is not retried
            boolean retryable = true;

            try {
                URL urlObject;
                try {
                    urlObject = new URL(url);
                } catch (MalformedURLException malformedException) {
                    retryable = false;
                    throw malformedException;
                }
                connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(urlObject.openConnection());
                // Because gzip is asked for explicitly, the body is decoded below rather than
                // transparently by the platform.
                connection.setRequestProperty("Accept-Encoding", "gzip");

                if (currentEtag != null) {
                    connection.setRequestProperty("If-None-Match", currentEtag);
                }

                connection.setConnectTimeout(connectTimeoutMillis);
                connection.setReadTimeout(connectTimeoutMillis);

                // Set request method as GET.
                connection.setRequestMethod("GET");

                // A file of 5000 bytes gives "Range: bytes=5000-", so the server can send only the
                // missing tail.
                boolean resume = tempFile.exists();
                if (resume) {
                    long fileLength = tempFile.length();
                    connection.setRequestProperty("Range", "bytes=" + Long.toString(fileLength) + "-");
                }

                // Caller headers are set last, so they replace any built-in header of the same
                // name, including Accept-Encoding and Range.
                if (headers != null && !headers.isEmpty()) {
                    for (Map.Entry<String, String> entry : headers.entrySet()) {
                        connection.setRequestProperty(entry.getKey(), entry.getValue());
                    }
                }

                connection.connect();

                int resposeCode = connection.getResponseCode();
                // Returned before any body is read, so a partial file is left in place.
                if (resposeCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                    return new NotModifiedResult(resposeCode);
                }

                // 200 is always accepted; 206 only when a partial file exists to append to,
                // otherwise it counts as a failure.
                if (resposeCode != HttpURLConnection.HTTP_OK && !(tempFile.exists() && resposeCode == HttpURLConnection.HTTP_PARTIAL)) {
                    String errorMessage = "HTTP request failed with response code="+resposeCode+": " + urlObject;
                    Timber.w(TimberUtils.processTimberLogMessage(errorMessage));
                    CCIAccessProtocolManager accessProtocol = CCIAccessProtocolManager.INSTANCE;
                    // For a response code listed for auth retry, the retry restarts the whole
                    // download recursively with the refreshed headers.
                    if (accessProtocol.getHeaderProvider() != null &&
                            Arrays.stream(CCISettingsManager.INSTANCE.getCCIEmbedKitSettings().getResponseCodesForAuthRetry()).anyMatch(code -> code == resposeCode) && ++authRetryCount < 3) {
                        Map<String, String> newHeaders = accessProtocol.getHeaderProvider().refreshHeaders(issueId);
                        // The restart begins a fresh retry loop and recomputes the temporary file;
                        // the finally block disconnects the current connection first.
                        return get(issueId, url, currentEtag, newHeaders, file, isFallback);
                    }
                    // This path returns without the clean-up after the loop, so a partial file
                    // survives.
                    return new FailedResult(errorMessage, resposeCode);
                }

                // -1 when the server sends no length; it is only used for a log line after the
                // download.
                long expectedFileSize = connection.getContentLength();

                try {
                    inputStream = connection.getInputStream();
                    if ("gzip".equalsIgnoreCase(connection.getHeaderField("Content-Encoding"))) {
                        /* Android will automatically uncompress GZIP files
                                    only when it is an HTTP request from  'HttpUrlConnection'
										when explicit header 'Accept-Encoding' is not set.
										However, if this call is indeed chunked as set by the 'Transfer-Encoding' in the header,
										or if the gzip file is bigger than 8K, the 'Accept-Encoding' will not be set in the
										response header. Hence ... an explicit check and uncompression to be made.
							*/
                        if ("chunked".equals(connection.getHeaderField("Transfer-Encoding"))) {
                            //is chunk.
                            inputStream = new GZIPInputStream(inputStream, 8192);
                        } else if (!"chunked".equals(connection.getHeaderField("Transfer-Encoding")) && (connection.getContentLength() > 0)) { //still is GZIP file of more than 8K
                            // A gzip body that is neither chunked nor has a positive length is
                            // written as received.
                            inputStream = new GZIPInputStream(inputStream, 8192);
                        }
                    }
                    // The file is appended to only for a ranged (206) response; a full response
                    // overwrites it.
                    fileOutputStream = new FileOutputStream(tempFile, resposeCode == HttpURLConnection.HTTP_PARTIAL);
                    // Reads fill the buffer from bufferOffset and it is written only when all 8192
                    // bytes are used: reads of 5000 and 3192 bytes make a single write, then the
                    // offset returns to 0.
                    int bufferOffset = 0;
                    int bytesRead;

                    while ((bytesRead = inputStream.read(buffer, bufferOffset, buffer.length - bufferOffset)) > -1) {
                        bufferOffset += bytesRead;
                        if (bufferOffset == buffer.length) {
                            try {
                                fileOutputStream.write(buffer, 0, bufferOffset);
                            } catch (IOException writeException) {
                                retryable = false;
                                throw writeException;
                            }
                            bufferOffset = 0;
                        }
                    }

                    // Writes the last, partly filled buffer once the stream ends.
                    fileOutputStream.write(buffer, 0, bufferOffset);
                } catch (Throwable throwable) {
                    // Close the streams before the failure is handled
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    // An IOException goes on to the retry handling below; any other throwable
                    // leaves get and reaches the caller.
                    throw throwable;
                }

                inputStream.close();
                fileOutputStream.close();

                // A size mismatch is only logged and does not fail the download.
                long fileSize = tempFile.length();

                if (expectedFileSize > 0 && fileSize != expectedFileSize)
                    Timber.w(TimberUtils.processTimberLogMessage("Downloaded file size mismatch - " + file.getName() + " Expected: " + expectedFileSize + ", Got: " + fileSize));

                String etag = connection.getHeaderField("Etag");
                String lastModified = connection.getHeaderField("Last-Modified");

                file.getParentFile().mkdirs();

                // In fallback mode the completed temporary file replaces the target here.
                if (tempFile != file) {
                    tempFile.renameTo(file);
                }

                return new SuccesResult(etag, lastModified, null);
            } catch (IOException exception) {
                // A non-retryable error or a third failure leaves the loop; anything else waits
                // and tries again.
                cachedException = exception;
                retryCount++;
                if (retryCount >= 3 || !retryable) {
                    break;
                }
                // After the first failure the wait is 5000 ms, after the second 10000 ms.
                long delay = retryCount * 5000L;
                LogInstrumentation.e(getClass().toString(), "Retrying in " + delay + " seconds to download after something went wrong with attempt " + retryCount + " out of 3", exception);
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    // If the sleeping process is interrupted, we give up with the exception already received
                    break;
                }
            } finally {
                // Runs for every attempt, including those that return a result.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        // If the download fails, delete the partially downloaded file unless it is a fallback download
        if (!isFallback)
            file.delete();
        LogInstrumentation.e(getClass().toString(), "Something went wrong while downloading and storing", cachedException);
        // The loop only breaks from the catch above, so cachedException is set here.
        String errorMessage = "Something went wrong while downloading and storing: "+cachedException.getMessage();
        // -1 marks a failure without an HTTP status.
        return new FailedResult(errorMessage, -1, cachedException.toString());
    }

    /**
     * eTag and mLastModified are copied from response headers and may be null; get always leaves
     * data null.
     */
    public class SuccesResult implements Result {
        public String eTag;
        public String mLastModified;
        public Object data;

        public SuccesResult(String eTag, String mLastModified, Object data) {
            this.eTag = eTag;
            this.mLastModified = mLastModified;
            this.data = data;
        }
    }

    /**
     * responseCode is the HTTP status, or -1 when the failure was an I/O error, which alone sets
     * exceptionMessage.
     */
    public class FailedResult implements Result {
        public String message;
        public int responseCode;
        public String exceptionMessage;
        public FailedResult(String message, int responseCode) {
            this.message = message;
            this.responseCode = responseCode;
        }

        public FailedResult(String message, int responseCode, String exceptionMessage) {
            this.message = message;
            this.responseCode = responseCode;
            this.exceptionMessage = exceptionMessage;
        }
    }

    /**
     * Only created for an HTTP 304 response.
     */
    public class NotModifiedResult implements Result {
        public int responseCode;

        public NotModifiedResult(int responseCode) {
            this.responseCode = responseCode;
        }
    }
}
