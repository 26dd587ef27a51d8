package com.selsadex.foundationkitandroid.network;

import com.android.volley.h_2;
import com.android.volley.i_2;
import com.android.volley.k_2;
import com.android.volley.toolbox.g_2;

import java.io.UnsupportedEncodingException;

/**
 * Request that passes the h_2 it receives to the listener unchanged; parseToString turns it into
 * text when needed.
 */
public class NetworkResponseRequest extends i_2<h_2>
{
    private final k_2.b<h_2> mListener;


    public NetworkResponseRequest(String pUrl, k_2.b<h_2> pListener, k_2.a pErrorListner)
    {
        // 0 is the GET request method
        this(0, pUrl, pListener, pErrorListner);
    }

    public NetworkResponseRequest(int pMethod, String pUrl, k_2.b<h_2> pListener, k_2.a pErrorListener)
    {
        super(pMethod, pUrl, pErrorListener);
        mListener = pListener;
    }

    public static String parseToString(h_2 pNetworkResponse)
    {
        String lParsed;
        try
        {
            lParsed = new String(pNetworkResponse.b, g_2.d(pNetworkResponse.c));
        }
        catch (UnsupportedEncodingException e)
        {
            // If the named charset is unsupported, the bytes are decoded with the platform default
            // charset instead of failing.
            lParsed = new String(pNetworkResponse.b);
        }
        return lParsed;
    }

    @Override
    protected k_2<h_2> parseNetworkResponse(h_2 pNetworkResponse)
    {
        return k_2.c(pNetworkResponse, g_2.c(pNetworkResponse));
    }

    @Override
    protected void deliverResponse(h_2 response)
    {
        mListener.onResponse(response);
    }
}
