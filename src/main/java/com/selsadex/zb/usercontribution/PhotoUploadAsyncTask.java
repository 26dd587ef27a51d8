/*
 * Uploads one photo as a multipart POST, together with the title, description and contact fields,
 * and shows a cancellable horizontal progress dialog while it runs. Instead of streaming a file,
 * it converts the entity's bitmap to a byte array in memory and sends that as a part named
 * photo.jpeg. doInBackground picks the URL from the app type and build type, sends the body and
 * parses the first response line as JSON. onProgressUpdate and onPostExecute update and close the
 * dialog. The result is 0 on success, 1 for a rejected or unparseable reply, and -1 when building
 * or sending fails. Only 0 finishes the hosting activity.
 */
package com.selsadex.zb.usercontribution;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.example.zbcommon.R;
import com.selsadex.zb.activities.AlertActivity;
import com.selsadex.zb.activities.ZBBaseActivity;
import com.selsadex.zb.buildsetting.BuildSetting;
import com.selsadex.zb.buildsetting.ZbChinaContstants;
import com.selsadex.zb.buildsetting.ZbSingaporeContstants;
import com.selsadex.zb.util.ShowToastWithoutCrash;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONObject;
import org.json.JSONTokener;
import sg.com.selsadex.network.util.ServerSetting;

public class PhotoUploadAsyncTask extends AsyncTask<Void, Integer, Integer> {
	private Context context;
	/**
	 * Length of the full multipart body, written before sending and read by the progress listener
	 * as the divisor.
	 */
	long totalSize;
	ProgressDialog pd;
	PhotoEntity photoEntity;

	public PhotoUploadAsyncTask(PhotoEntity photoEntity, Context context) {
		this.photoEntity = photoEntity;
		this.context = context;
	}

	@Override
	protected void onPreExecute() {
		pd = new ProgressDialog(context);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage(context.getResources().
				getString(R.string.uploading_photo));
		pd.setCancelable(true);
		// Cancelling calls cancel(true), which interrupts the task. AsyncTask then skips
		// onPostExecute, so the activity is not finished.
		pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface arg0) {
				cancel(true);
			}
		});
		pd.show();
	}

	@Override
	protected Integer doInBackground(Void... arg0) {

		HttpClient httpclient = new DefaultHttpClient();
		HttpContext httpContext = new BasicHttpContext();
		
		// The URL is picked by app type (ZBSINGAPORE or ZBCHINA) and by whether the build is
		// DEVELOPMENT, then passed through ServerSetting.pointAt.
		String urlToPost = null;
		if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBSINGAPORE) {
			if(BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT) {
				urlToPost = ZbSingaporeContstants.VIDEO_UPLOAD_URL_DEV;
			} else {
				urlToPost = ZbSingaporeContstants.VIDEO_UPLOAD_URL_PROD;
			}
		} else if(ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA)  {
			if(BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT) {
				urlToPost = ZbChinaContstants.VIDEO_UPLOAD_URL_DEV;
			} else {
				urlToPost = ZbChinaContstants.VIDEO_UPLOAD_URL_PROD;
			}
		}
		
		Log.d("CAMERA", urlToPost);
		HttpPost httppost = new HttpPost(ServerSetting.pointAt(urlToPost));

		try {
			CustomMultiPartEntity entity = new CustomMultiPartEntity(
					new CustomMultiPartEntity.ProgressListener() {

						@Override
						public void transferred(long num) {
							// Example: 40000 of 160000 bytes sent gives 0.25 × 100 = 25. The float
							// division is what keeps this from truncating to 0.
							publishProgress((int) ((num / (float) totalSize) * 100));
						}
					});

			entity.addPart("newsTitle", new StringBody(photoEntity.getNewsTitle(), "text/plain", Charset.forName("utf-8")));
			entity.addPart("newsDescription", new StringBody(photoEntity.getNewsDescription(), "text/plain", Charset.forName("utf-8")));
			entity.addPart("name", new StringBody(photoEntity.getName(), "text/plain", Charset.forName("utf-8")));
			entity.addPart("contactNumber", new StringBody(photoEntity.getContactNumber(), "text/plain", Charset.forName("utf-8")));
			entity.addPart("contactEmail", new StringBody(photoEntity.getContactEmail(), "text/plain", Charset.forName("utf-8")));
			// The MIME type is sent as a separate text field named Content-Type.
			entity.addPart("Content-Type", new StringBody("image/jpg"));
			// The bitmap is converted with the context cast to Activity. A non-Activity context
			// throws ClassCastException here, which the outer catch turns into -1. Every upload
			// uses the same file name, photo.jpeg.
			ByteArrayBody bab = new ByteArrayBody(photoEntity.convertImageToByte(photoEntity.getBitmap(), 
					(Activity) context), "photo.jpeg");  
			entity.addPart("mediaArray[]", bab);
			entity.addPart("newsUpload", new StringBody("TRUE"));

			// The image is already held as bytes, so the length is known before sending and the
			// percentages reach 100 at the end.
			totalSize = entity.getContentLength();
			httppost.setEntity(entity);

			// Making server call
			HttpResponse response = httpclient.execute(httppost, httpContext);
			HttpEntity r_entity = response.getEntity();
			
			try {
				BufferedReader rd = new BufferedReader(new InputStreamReader(r_entity.getContent(), "UTF-8"));
				String line = null;

				// Only the first line of the reply is parsed. It must be a JSON object with
				// status, code and message.
				line = rd.readLine();

				Log.d("SUBMIT", line);
				JSONTokener inKey = new JSONTokener(line);
				JSONObject jsonobject = (JSONObject) inKey.nextValue();
				String status = jsonobject.getString("status");
				// The value is discarded, but a reply without a code key throws and is reported as
				// a parse failure.
				jsonobject.getString("code");
				String message = jsonobject.getString("message");
				// Only the exact text "200" counts as success. Anything else shows the server's
				// message in an alert and returns 1.
				if (status.compareTo("200") == 0) {
					ShowToastWithoutCrash s = new ShowToastWithoutCrash();
					s.showToast(context.getResources().getString(R.string.photo_submission_successful) + " : " + message, context);
					return 0;
				} else {
					Intent intent = new Intent(context, AlertActivity.class);
					intent.putExtra("TITLE", context.getResources().getString(R.string.photo_submission_error));
					intent.putExtra("ERROR", message);
					context.startActivity(intent);
					
					return 1;
				}

			} catch (Exception e) {
				Intent intent = new Intent(context, AlertActivity.class);
				intent.putExtra("TITLE", context.getResources().getString(R.string.photo_submission_error));
				intent.putExtra("ERROR", e.getMessage());
				context.startActivity(intent);
				
				return 1;
			}

		} catch (Exception e) {
			// Network and encoding errors end here and are shown in an alert.
			System.out.println(e);
			Intent intent = new Intent(context, AlertActivity.class);
			intent.putExtra("TITLE", context.getResources().getString(R.string.photo_submission_error));
			intent.putExtra("ERROR", e.getMessage());
			context.startActivity(intent);
			return -1;

		} finally {
			// Releases the client's connections after success, rejection or exception alike.
			httpclient.getConnectionManager().shutdown();
		}

	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		pd.setProgress(progress[0]);
	}

	@Override
	protected void onPostExecute(Integer result) {
		pd.dismiss();
		
		// Only a successful upload closes the activity. The cast assumes the context is an
		// Activity.
		if(context != null && result == 0) {
			((Activity)context).finish();
		} 
		
	}
}
