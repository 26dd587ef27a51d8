/*
 * Sends files and text fields to a server as one multipart/form-data POST through Volley. The
 * constructor resolves the address with ServerSetting.pointAt. When Volley sends the request it
 * reads getHeaders, getBodyContentType and getBody; the last two must agree on the boundary fixed
 * when the request is made. The parsed text answer is handed to the listener on delivery.
 */
package com.zb.sph.app.network;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.selsadex.foundationkitandroid.network.NetworkResponseRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import sg.com.selsadex.network.util.ServerSetting;

/**
 * A multipart/form-data POST: each form parameter as a text part, each file as a part named
 * paramName (the file's name and content type with it). The answer is handed on as text.
 */
public class MultipartUploadRequest extends Request<String> {

    private static final String LINE = "\r\n";

    private final Map<String, String> formParams;
    private final List<File> files;
    private final String paramName;
    private final Map<String, String> headers;
    private final Response.Listener<String> listener;
    /**
     * A fresh random boundary for each request: "----" followed by a UUID string. The content-type
     * header and every delimiter in getBody use this one value.
     */
    private final String boundary = "----" + UUID.randomUUID();

    public MultipartUploadRequest(String url, Map<String, String> formParams, List<File> files, String paramName,
                                  Map<String, String> headers, Response.Listener<String> listener,
                                  Response.ErrorListener errorListener) {
        super(Method.POST, ServerSetting.pointAt(url), errorListener);
        this.formParams = formParams;
        this.files = files;
        this.paramName = paramName;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A non-null map replaces Volley's default headers entirely rather than adding to them.
        return headers != null ? headers : super.getHeaders();
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + boundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            if (formParams != null) {
                for (Map.Entry<String, String> param : formParams.entrySet()) {
                    // A field a=1 becomes "--boundary", a disposition line naming "a", a blank
                    // line, then "1", each line ended by CRLF. Fields come in the map's iteration
                    // order, before any file.
                    write(body, "--" + boundary + LINE
                            + "Content-Disposition: form-data; name=\"" + param.getKey() + "\"" + LINE + LINE
                            + param.getValue() + LINE);
                }
            }
            if (files != null) {
                for (File file : files) {
                    // The type is guessed from the file name's extension, for example "scan.png"
                    // gives image/png; an unrecognised name falls back to
                    // application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    write(body, "--" + boundary + LINE
                            + "Content-Disposition: form-data; name=\"" + paramName + "\"; filename=\"" + file.getName() + "\"" + LINE
                            + "Content-Type: " + (type != null ? type : "application/octet-stream") + LINE + LINE);
                    // Each whole file is read into memory, and every file is sent under the same
                    // paramName.
                    body.write(Files.readAllBytes(file.toPath()));
                    write(body, LINE);
                }
            }
            // The closing delimiter ends the body; with no fields and no files, the body holds
            // only this line.
            write(body, "--" + boundary + "--" + LINE);
        } catch (IOException e) {
            // A file that can't be read aborts the whole body, which surfaces as an
            // AuthFailureError with the IOException as its cause.
            throw new AuthFailureError("cannot read an upload file", e);
        }
        return body.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) throws IOException {
        out.write(text.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        return Response.success(NetworkResponseRequest.parseToString(response), HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(String response) {
        // listener is not checked, so it must be non-null.
        listener.onResponse(response);
    }
}
