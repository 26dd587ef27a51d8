/*
 * Makes Volley treat the raw response as the result. parseNetworkResponse wraps it with a cache
 * entry, Volley then calls deliverResponse, and that forwards it to the stored listener. Callers
 * can decode the body later with parseToString. Errors go to the error listener held by the
 * Request superclass.
 */
package com.selsadex.foundationkitandroid.network;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * Request that passes the NetworkResponse it receives to the listener unchanged; parseToString turns it into
 * text when needed.
 */
public class NetworkResponseRequest extends Request<NetworkResponse>
{
    private final Response.Listener<NetworkResponse> mListener;


    public NetworkResponseRequest(String pUrl, Response.Listener<NetworkResponse> pListener, Response.ErrorListener pErrorListner)
    {
        // 0 is the GET request method
        this(0, pUrl, pListener, pErrorListner);
    }

    public NetworkResponseRequest(int pMethod, String pUrl, Response.Listener<NetworkResponse> pListener, Response.ErrorListener pErrorListener)
    {
        super(pMethod, pUrl, pErrorListener);
        mListener = pListener;
    }

    public static String parseToString(NetworkResponse pNetworkResponse)
    {
        String lParsed;
        try
        {
            // Decodes the body bytes with the charset named in the Content-Type header, and
            // HttpHeaderParser falls back to its default charset when the header names none.
            lParsed = new String(pNetworkResponse.data, HttpHeaderParser.parseCharset(pNetworkResponse.headers));
        }
        catch (UnsupportedEncodingException e)
        {
            // Reached only when the named charset is unsupported, so the body is decoded with the
            // platform default charset instead.
            lParsed = new String(pNetworkResponse.data);
        }
        return lParsed;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse pNetworkResponse)
    {
        // The cache entry built from the response headers lets the request queue cache this
        // response like any other.
        return Response.success(pNetworkResponse, HttpHeaderParser.parseCacheHeaders(pNetworkResponse));
    }

    @Override
    protected void deliverResponse(NetworkResponse response)
    {
        mListener.onResponse(response);
    }
}
