/*
 * Builds and holds one shared Volley request queue backed by OkHttp, plus an image loader with a
 * small in-memory bitmap cache. When both a pinning hostname and a public key are configured, the
 * client pins "sha256/" plus that key, and an interceptor reports pin failures through a callback.
 * The callback downloads a replacement key on a separate plain Volley queue, stores it, and
 * rebuilds the pinned queue and the image loader around the same bitmap cache. Callers read the
 * queue and loader through getters, so after a rebuild they get the new ones.
 */
package com.selsadex.foundationkitandroid.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.AuthFailureError;
import com.android.volley.VolleyError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.selsadex.foundationkitandroid.FoundationKitManager;

import java.util.Map;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import org.json.JSONException;
import org.json.JSONObject;
import sg.com.selsadex.network.util.ServerSetting;

/**
 * Volley Singleton to access Image Loader
 */
public class VolleySingleton {

	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static VolleySingleton mInstance;
	
	/**
	 * Volatile because the key-download response replaces it after construction.
	 */
	private volatile RequestQueue mRequestQueue;
	
	/**
	 * Only created when pinning is configured; it uses Volley's default stack without the pin.
	 */
	private RequestQueue mFallbackQueue;
	
	private volatile ImageLoader mImageLoader;
	
	/**
	 * Kept so a rebuilt ImageLoader reuses the already cached bitmaps.
	 */
	private ImageLoader.ImageCache mImageCache;
	
	private Context mContext = null;

	private SSLInterceptor sslInterceptor = null;
	
	/**
	 * Shared by the first interceptor and every rebuilt one, so later pin failures start another
	 * key fetch.
	 */
	private SSLInterceptor.SSLPeerUnverified sslCallback = null;
	
	private VolleySingleton(Context context) {
		
		// The application context is held instead of the caller's, so the static instance does not
		// keep an Activity alive.
		mContext = context.getApplicationContext();

		OkHttpClient.Builder okHttpBuilder = setOKHttpClient();
		
		final String hostname = FoundationKitManager.getInstance(mContext).getSSLPinningHostname();
		
		String publickey = FoundationKitManager.getInstance(mContext).getSSLPinningPubKey();
		
		final String sslFallbackUrl = FoundationKitManager.getInstance(mContext).getSSLFallbackUrl();
		
		// If either value is null, the OkHttp client gets no pinner and no interceptor.
		if (hostname != null && publickey != null) {
			
			final CertificatePinner certificatePinner = buildCertificate();
			
			okHttpBuilder.certificatePinner(certificatePinner);

			mFallbackQueue = Volley.newRequestQueue(mContext);

			sslCallback = new SSLInterceptor.SSLPeerUnverified() {

				@Override
				public void OnError(String errorMsg) {
					
					// The error message is ignored; every reported failure starts a new download.
					fetchNewPublicKey(sslFallbackUrl);
				}
			};
			sslInterceptor = new SSLInterceptor(hostname, certificatePinner, sslCallback);
			
			okHttpBuilder.addInterceptor(sslInterceptor);

		}
		
		mRequestQueue = Volley.newRequestQueue(context, new OkHttpStack(okHttpBuilder.build()));
		
		mImageLoader = new ImageLoader(getRequestQueue(), mImageCache = new ImageLoader.ImageCache() {

			// LruCache counts each entry as 1 by default, so at most 10 bitmaps are kept and the
			// least recently used is evicted first.
			private final LruCache<String, Bitmap> mCache = new LruCache<>(10);

			@Override
			public Bitmap getBitmap(final String url) {
				return mCache.get(url);
			}

			@Override
			public void putBitmap(final String url, final Bitmap bitmap) {
				mCache.put(url, bitmap);
			}
		});
	}
	
	/**
	 * Fetch the missing public key from server.
	 * 
	 * @param fallbackUrl missing public key URL.
	 */
	private void fetchNewPublicKey(String fallbackUrl) {
		
		JsonObjectRequest request = new JsonObjectRequest(ServerSetting.pointAt(fallbackUrl), null,

				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						try {

							// A missing "pubkey" field throws JSONException, which leaves the
							// current pinned queue in place.
							String pubkey = response.get("pubkey").toString();

							// Stored before rebuilding because buildCertificate reads the key back
							// from the manager.
							FoundationKitManager.getInstance(mContext).updatePublicKey(pubkey);

							OkHttpClient.Builder builderNew = setOKHttpClient();

							CertificatePinner newCertificatePinner = buildCertificate();

							builderNew.certificatePinner(newCertificatePinner);

							sslInterceptor = new SSLInterceptor(FoundationKitManager.getInstance(mContext).getSSLPinningHostname(), newCertificatePinner, sslCallback);

							builderNew.addInterceptor(sslInterceptor);

							// The old queue is replaced but not stopped, so requests already added
							// to it stay on it.
							mRequestQueue = Volley.newRequestQueue(mContext, new OkHttpStack(builderNew.build()));

							mImageLoader = new ImageLoader(mRequestQueue, mImageCache);

						} catch (JSONException e) {
						}
					}

				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
					}

				}) {

			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {

				Map<String, String> temp = FoundationKitManager.getInstance(mContext).getHeaders();

				// Non-null manager headers replace Volley's default headers entirely.
				return temp == null ? super.getHeaders() : temp;
			}
		};

		mFallbackQueue.add(request);

	}
	
	public static VolleySingleton getInstance(Context context) {
		
		// Only the first caller's context is used; contexts passed later are ignored.
		if (mInstance == null) {
			
			mInstance = new VolleySingleton(context);
		}
		return mInstance;
	}
	
	/**
	 * Build the OKHTTP Certificate Pinning object based on pre-defined hostname and public key value.
	 * @return OKHTTP Certificate Pinning object.
	 */
	public CertificatePinner buildCertificate() {
		
		String hostname = FoundationKitManager.getInstance(mContext).getSSLPinningHostname();
		
		String publickey = FoundationKitManager.getInstance(mContext).getSSLPinningPubKey();
		
		// OkHttp expects the text after "sha256/" to be a base64 SHA-256 hash of the server's
		// public key info.
		CertificatePinner certificatePinner = new CertificatePinner.Builder().add(hostname, "sha256/" + publickey).build();
		
		return certificatePinner;
	}
	
	public ImageLoader getImageLoader() {
		
		return mImageLoader;
	}

	public RequestQueue getRequestQueue() {
		
		return mRequestQueue;
	}
	
	/**
	 * Returns a fresh builder on each call, so a rebuilt client does not carry over the old pin or
	 * interceptor.
	 */
	public OkHttpClient.Builder setOKHttpClient() {

		return new OkHttpClient.Builder();
	}

}
