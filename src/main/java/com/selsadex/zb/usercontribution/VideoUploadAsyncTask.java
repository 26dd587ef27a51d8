/*
 * Uploads a user-contributed video and its text fields as one multipart POST while a horizontal
 * progress dialog is shown. onPreExecute shows the dialog, doInBackground picks the endpoint,
 * sends the request and reads the JSON reply, onProgressUpdate moves the bar, and onPostExecute
 * dismisses it and closes the calling activity on success. totalSize is set in the background
 * before sending and read by the progress listener during the transfer. The result is 0 for
 * success, 1 when the server rejects the upload or its reply can't be read, and -1 when building
 * or sending the request fails.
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
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.json.JSONObject;
import org.json.JSONTokener;
import sg.com.selsadex.network.util.ServerSetting;

public class VideoUploadAsyncTask extends AsyncTask<Void,Integer,Integer>
{
    private Context context;
    VideoEntity videoEntity;
    ProgressDialog pd;
    /**
     * Full request body length in bytes, used as the denominator of the published percentage.
     */
    long totalSize;


    public VideoUploadAsyncTask(VideoEntity videoEntity,Context context)
    {
        this.videoEntity = videoEntity;
        this.context = context;
    }

    /**
     * Runs on the UI thread before doInBackground, so context must be able to host a dialog;
     * onPostExecute later casts it to Activity.
     */
    protected void onPreExecute() {
        pd = new ProgressDialog(context);
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage(context.getResources().getString(R.string.uploading_video));
        pd.setCancelable(true);
        // Dismissing the dialog with back cancels the task with interruption allowed, which can
        // abort the network call in progress.
        pd.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // cancel AsyncTask
                cancel(true);
            }
        });
        pd.show();
    }

    protected Integer doInBackground(Void... arg0) {

        HttpClient httpClient = new DefaultHttpClient();
        HttpContext httpContext = new BasicHttpContext();
        String urlToPost = null;
        // The endpoint depends on app variant and build type, e.g. a China app with a development
        // build posts to the China dev URL; the value then goes through ServerSetting.pointAt.
        if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBSINGAPORE) {
            if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT)
                urlToPost = ZbSingaporeContstants.VIDEO_UPLOAD_URL_DEV;
            else
                urlToPost = ZbSingaporeContstants.VIDEO_UPLOAD_URL_PROD;
        } else if (ZBBaseActivity.appType == ZBBaseActivity.APP_TYPE.ZBCHINA) {
            if (BuildSetting.buildType == BuildSetting.BUILD_TYPE.DEVELOPMENT)
                urlToPost = ZbChinaContstants.VIDEO_UPLOAD_URL_DEV;
            else
                urlToPost = ZbChinaContstants.VIDEO_UPLOAD_URL_PROD;
        }

        Log.d("VIDEO",urlToPost);

        HttpPost httpPost = new HttpPost(ServerSetting.pointAt(urlToPost));

        try {

            // The listener reports bytes written so far, e.g. 2,500,000 of 10,000,000 publishes
            // 25. It only fires during execute, after totalSize has been set below.
            CustomMultiPartEntity multipartContent = new CustomMultiPartEntity(
                    new CustomMultiPartEntity.ProgressListener() {

                        @Override
                        public void transferred(long num) {
                            publishProgress((int) ((num / (float) totalSize) * 100));
                        }
                    });

            multipartContent.addPart("newsTitle",
                    new StringBody(videoEntity.getNewsTitle(),
                            "text/plain", Charset.forName( "utf-8" )));

            multipartContent.addPart("newsDescription",
                    new StringBody(videoEntity.getNewsDescription(),
                            "text/plain", Charset.forName( "utf-8" )));

            multipartContent.addPart("name",
                            new StringBody(videoEntity.getName(),
                            "text/plain", Charset.forName( "utf-8" )));

            multipartContent.addPart("contactNumber",
                            new StringBody(videoEntity.getContactNumber(),
                            "text/plain", Charset.forName( "utf-8" )));

            multipartContent.addPart("contactEmail",
                    new StringBody(videoEntity.getContactEmail(),
                            "text/plain", Charset.forName( "utf-8" )));

            // The video file is taken from the path the entity resolves with the context.
            multipartContent.addPart("mediaArray[]", new FileBody(new File(videoEntity.getAbsolutePath(context))));
            multipartContent.addPart("newsUpload", new StringBody("TRUE"));

            // Length is taken only after every part has been added, since it covers all of them.
            totalSize = multipartContent.getContentLength();
            httpPost.setEntity(multipartContent);
            HttpResponse response = httpClient.execute(httpPost, httpContext);

            try {
                // Only the first line of the reply is read and parsed, so the whole JSON object is
                // expected on that line.
                BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
                String  responseString = reader.readLine();
                Log.d("SUBMIT", responseString);
                // extract JSON data from server response

                Object jsonTokener = new JSONTokener(responseString).nextValue();
                // A reply that is not a JSON object, or lacks status, code or message, throws here
                // and is handled by the inner catch as a failed submission.
                JSONObject json = (JSONObject)jsonTokener;
                String responseStatus = json.getString("status");
                String responseCode   = json.getString("code");
                String responseMessage = json.getString("message");

                // Any status other than the exact string "200" counts as a rejection: the server
                // message is shown in AlertActivity and 1 is returned so the activity stays open.
                if(responseStatus.compareTo("200") != 0) {
                    Intent i = new Intent(context, AlertActivity.class);
                    i.putExtra("TITLE",context.getResources().getString(R.string.video_submission_error));
                    i.putExtra("ERROR",responseMessage);
                    context.startActivity(i);
                    return 1;
                } else
                {
                    ShowToastWithoutCrash s = new ShowToastWithoutCrash();
                    s.showToast(context.getResources().getString(R.string.video_submission_successful)+" : "+responseMessage,context);
                }
            } catch (Exception e) {
                Intent i = new Intent(context, AlertActivity.class);
                i.putExtra("TITLE",context.getResources().getString(R.string.video_submission_error));
                i.putExtra("ERROR",e.getMessage());
                context.startActivity(i);
                return 1;
            }




        }
        catch (Exception e) {
            // Failures before a reply is read, such as building the parts or the network call, end
            // here and return -1.
            System.out.println(e);
            Intent i = new Intent(context, AlertActivity.class);
            i.putExtra("TITLE",context.getResources().getString(R.string.video_submission_error));
            i.putExtra("ERROR",e.getMessage());
            context.startActivity(i);
            return -1;
        }
        finally {
            // Runs on every exit path, including the early returns above, releasing the client's
            // connections.
            httpClient.getConnectionManager().shutdown();
        }

        return 0;

    }

    @Override
    protected void onProgressUpdate(Integer... progress) {

        // Runs on the UI thread with the percentage published by the listener.
        pd.setProgress((int)progress[0]);

    }

    @Override
    protected void onPostExecute(Integer result)
    {
        pd.dismiss();
        // Only result 0 closes the calling activity; 1 and -1 leave it open behind the alert.
        if(context!=null)
        {
            if(result ==0) {
                //activity finish()
                ((Activity) context).finish();
            }
        }

    }
}
