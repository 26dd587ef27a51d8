package com.selsadex.foundationkitandroid.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;
import sg.com.selsadex.network.util.ServerSetting;
import java.util.Map;

/**
 * Make an HTTP request and returns a parsed Object from JSON
 * 
 */
public class GsonRequest<T> extends Request<T> {
	private Gson mGson;
	private Class<T> clazz;
	private Response.Listener<T> listener;
    private Map<String, String> params;
    private Map<String, String> headers;
    private String mURL;

    /**
     * Make a POST request and return a parsed object from JSON.
     *
     * @param url URL of the request to make (its server as the system property server.url sets it, when set)
     * @param clazz Relevant class object, for Gson's reflection
     * @param params Params to be sent in the request
     * @param headers Headers to be sent in the request
     * @param listener Listener to receive the JSON response
     * @param errorListener Error listener
     */
    public GsonRequest(String url, Class<T> clazz, Map<String, String> params, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.POST, ServerSetting.pointAt(url), errorListener);
        this.clazz = clazz;
        this.params = params;
        this.listener = listener;
        this.headers = headers;

        mGson = new Gson();
    }

    /**
     * Make a GET request and return a parsed object from JSON
     *
     * @param url URL of the request to make (its server as the system property server.url sets it, when set)
     * @param clazz Relevant class object, for Gson's reflection
     * @param headers Headers to be sent in the request
     * @param listener Listener to receive the JSON response
     * @param errorListener Error listener
     */
    public GsonRequest(String url, Class<T> clazz, Map<String, String> headers,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(Method.GET, ServerSetting.pointAt(url), errorListener);
        this.mURL = url;
        this.clazz = clazz;
        this.listener = listener;
        this.headers = headers;

        mGson = new Gson();
    }


    @Override
	protected void deliverResponse(T response) {
		listener.onResponse(response);
	}

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        if (headers == null) {
            return super.getHeaders();
        }
        return headers;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return params;
    }

    @Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {			
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			return Response.success(
					mGson.fromJson(json, clazz),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		}
    }
}
