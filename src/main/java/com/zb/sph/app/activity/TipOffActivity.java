/*
 * Runs a tip-off form that collects a name, an optional e-mail, a contact number, a description
 * and image or video attachments, then posts them all as one multipart upload. Picked attachments
 * arrive in onActivityResult and go into mediaUris, which the attachment adapter shows. At the
 * same time totalFileSize keeps a running byte count: tryAddFileSize grows it and deductFileSize
 * shrinks it, so the accepted files never add up to more than 5 MB. On submit, validateForm must
 * pass before submitTipOff fills formParams, turns each Uri into a File, shows a progress dialog
 * and hands the request to a Volley queue that is created on first use. The server reply is shown
 * as a toast and a dialog, and only the exact success message clears the form.
 */
package com.zb.sph.app.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selsadex.foundationkitandroid.FoundationKitManager;
import com.selsadex.foundationkitandroid.network.JsonPostResponse;
import com.zb.sph.app.adapter.AttachmentAdapter;
import com.zb.sph.app.listener.OnAttachmentRemovedListener;
import com.zb.sph.app.network.MultipartUploadRequest;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.app.util.FileUtils;
import com.zb.sph.zaobaosingapore.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TipOffActivity extends BaseActivity implements OnAttachmentRemovedListener, View.OnTouchListener {

    private static final String TAG = TipOffActivity.class.getSimpleName();
    /**
     * Shows mediaUris as a horizontal list; taps on its remove control come back through
     * removeAttachment because onCreate makes this activity the adapter's listener.
     */
    private AttachmentAdapter photoAdapter;
    /**
     * Accepted attachment Uris in the order they were picked; list positions match adapter
     * positions, so removeAttachment can index it directly.
     */
    private List<Uri> mediaUris = new ArrayList<>();
    /**
     * Reused across submissions; submitTipOff overwrites all six keys on every submit, so no value
     * from an earlier attempt survives.
     */
    private Map<String, String> formParams = new HashMap<>();
    /**
     * Rebuilt on every submit from mediaUris and holds only the files that exist on disk at that
     * moment.
     */
    private List<File> uploadFiles = new ArrayList<>();
    /**
     * Byte total of the accepted attachments; tryAddFileSize keeps it at or below 5,242,880 bytes,
     * removal lowers it and a successful upload resets it to 0.
     */
    private long totalFileSize = 0;
    /**
     * Null until the first upload creates it; onDestroy stops it if it exists.
     */
    private RequestQueue requestQueue;

    @BindView(R.id.main_layout) View mMainLayout;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.name) EditText mNameEditText;
    @BindView(R.id.email) EditText mEmailEditText;
    @BindView(R.id.contact_no) EditText mContactNoEditText;
    @BindView(R.id.image_or_video) RecyclerView mPhotoOrVideo;
    @BindView(R.id.image_or_video_hint) EditText mImageOrVideoHintEditText;
    @BindView(R.id.description) EditText mDescriptionEditText;
    @BindView(R.id.submit) Button mSubmitButton;

    @BindView(R.id.techSupportEmailID) TextView mTechSupportEmailIDTextView;

    @BindView(R.id.hotline) TextView mCopyRightContactNoTextView;
    @BindView(R.id.copyRightEmailID) TextView mCopyRightEmailIDTextView;
    @BindView(R.id.copyRightMMSWhatsApp) TextView mCopyRightMMSWhatsAppTextView;

    @BindView(R.id.layout_hotline) View mLayoutHotline;
    @BindView(R.id.layout_hotline_3in1) View mLayoutHotline3in1;

    /**
     * Created on the first upload and reused for later ones.
     */
    private ProgressDialog progressDialog;
    /**
     * Request code of the file picker; onActivityResult ignores any result that does not carry it.
     */
    private int pickRequestCode = 1;

    /**
     * Cancels only a dialog that is showing, so onDestroy and both upload callbacks can call this
     * even when no dialog was ever created.
     */
    private void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * Subtracts the file's current length from the running total; if the path no longer points to
     * an existing file, nothing is subtracted and only a log line is written.
     */
    private void deductFileSize(Uri uri) {
        File file = new File(getFilePath(uri));
        if(file.exists()) {
            long fileSize = file.length();
            totalFileSize -= fileSize;
        } else {
            Log.i(TAG, file + " File Not Exist");
        }
    }

    /**
     * Both the hotline text view and the hotline_zb view trigger this. ACTION_DIAL opens a dialer
     * with the number filled in but does not place the call, and the chooser lets the user pick
     * the dialer app.
     */
    @OnClick({R.id.hotline, R.id.hotline_zb})
    public void hotlineZB(){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+getResources().getString(R.string.tip_off_hotline_zb)));
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.tip_off_open_with)));
    }

    /**
     * Same dial flow as hotlineZB, using the tip_off_hotline_wb number.
     */
    @OnClick(R.id.hotline_wb)
    public void hotlineWB(){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+getResources().getString(R.string.tip_off_hotline_wb)));
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.tip_off_open_with)));
    }

    /**
     * Same dial flow as hotlineZB, using the tip_off_hotline_sm number.
     */
    @OnClick(R.id.hotline_sm)
    public void hotlineSM(){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:"+getResources().getString(R.string.tip_off_hotline_sm)));
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.tip_off_open_with)));
    }

    /**
     * Acts only on an OK result from this activity's picker that carries a data Uri, so a
     * cancelled pick is ignored. An accepted file is appended and the whole list is handed back to
     * the adapter. The list then replaces the hint, which is made INVISIBLE rather than GONE so
     * the layout keeps its space. A file that would break the size limit is dropped with a toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == pickRequestCode && resultCode == RESULT_OK) {
            if (null != data && data.getData() != null) {
                Uri selectedUri = data.getData();
                if(tryAddFileSize(selectedUri)) {
                    mediaUris.add(selectedUri);
                    photoAdapter.setItems(mediaUris);
                    mPhotoOrVideo.setVisibility(View.VISIBLE);
                    mImageOrVideoHintEditText.setVisibility(View.INVISIBLE);
                } else {
                    Toast.makeText(this, getResources().getString(R.string.file_size_grater), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Uri-to-path conversion goes through FileUtils.getPath; every size check and the upload build
     * a File from this result.
     */
    private String getFilePath(Uri uri) {
        String filePath = FileUtils.getPath(this, uri);
        Log.d(TAG, "filePath " + filePath);
        return filePath;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_off);

        // Must come after setContentView, because binding looks up views in the layout that was
        // just set.
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
        }

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mPhotoOrVideo.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list instance that this activity changes, and every change is
        // followed by setItems.
        photoAdapter = new AttachmentAdapter(this, mediaUris);
        mPhotoOrVideo.setAdapter(photoAdapter);
        photoAdapter.listener = this;

        // The hint field cannot take focus or show a cursor, so it works as a placeholder that
        // cannot be typed into.
        mImageOrVideoHintEditText.setCursorVisible(false);
        mImageOrVideoHintEditText.setFocusableInTouchMode(false);
        mImageOrVideoHintEditText.setFocusable(false);

        // Lets the description field scroll its own text; see onTouch.
        mDescriptionEditText.setOnTouchListener(this);

        // Exactly one of the two hotline layouts is visible, depending on
        // AppUtils.useSingleHotlineLayout.
        mLayoutHotline.setVisibility(AppUtils.useSingleHotlineLayout() ? View.VISIBLE : View.GONE);
        mLayoutHotline3in1.setVisibility(AppUtils.useSingleHotlineLayout() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog first keeps it from outliving the activity's window.
        hideProgressDialog();
        if (requestQueue != null) {
            // Stopping the queue halts its dispatcher threads, so no more queued requests are
            // processed after the activity is gone.
            requestQueue.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 101 is the code that requestStoragePermission uses. Access counts as granted only if the
        // first result is PERMISSION_GRANTED, and an empty result array, as after an interrupted
        // request, counts as denied.
        if (requestCode == 101) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFilePicker();
            } else {
                // The snackbar stays up until its OK action, which asks for the permission again.
                Snackbar.make(mMainLayout, R.string.permission_read_storage_denied,
                        Snackbar.LENGTH_INDEFINITE).setAction("OK", view -> requestStoragePermission()).show();

            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent ev) {
        // While a finger is on the description, ancestors are told not to steal the gesture, so
        // the multi-line field scrolls instead of the enclosing container. On ACTION_UP,
        // interception is allowed again. ACTION_MASK removes the pointer-index bits before the
        // comparison. Returning false lets the EditText still handle the event itself.
        if (view.getId() == R.id.description) {
            view.getParent().requestDisallowInterceptTouchEvent(true);
            switch (ev.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_UP:
                    view.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return false;
    }

    @OnClick(R.id.attachmentFile)
    public void openGallery() {
        // Without read-storage permission this only asks for it; the picker opens later from
        // onRequestPermissionsResult once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        } else {
            openFilePicker();
        }
    }

    @OnClick(R.id.copyRightMMSWhatsApp)
    public void openMessages(){
        // ACTION_VIEW with an sms: Uri opens a messaging app with the number filled in.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("sms:"+getResources().getString(R.string.tip_off_copy_message_number)));
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.tip_off_open_with)));
    }

    @Override
    public void removeAttachment(int position) {
        // Positions at or past the end are ignored. The size is deducted before removal because
        // deductFileSize needs the Uri. Example: with one 2 MB file at position 0, the total drops
        // to 0, the list is emptied and the hint comes back.
        if(position < mediaUris.size()) {
            deductFileSize(mediaUris.get(position));
            if(position == 0 && mediaUris.size() == 1) {
                mPhotoOrVideo.setVisibility(View.INVISIBLE);
                mImageOrVideoHintEditText.setVisibility(View.VISIBLE);
            }
            mediaUris.remove(position);
            photoAdapter.setItems(mediaUris);
        }
    }

    @OnClick(R.id.copyRightEmailID)
    public void sendCopyRightEmail(){
        sendEmail(getResources().getString(R.string.tip_off_copy_email));
    }

    @OnClick(R.id.techSupportEmailID)
    public void sendTechSupportEmail(){
        sendEmail("techsupport@mail.example");
    }

    @OnClick(R.id.submit)
    public void submitClick() {
        // The upload starts only when every field passes, so a failed check sends nothing.
        if (validateForm()) {
            submitTipOff();
        }
    }

    /**
     * Checks run in order (name, e-mail, contact number, description) and stop at the first
     * failure. Only that field gets an error, so each tap shows at most one error.
     */
    private boolean validateForm() {
        if(mNameEditText.getText().length() == 0) {
            mNameEditText.setError(getResources().getString(R.string.empty_name));
            return false;
        }
        // The e-mail is optional, but must be valid when given
        if(mEmailEditText.getText().length() != 0 && !AppUtils.isValidEmail(mEmailEditText.getText().toString())){
            mEmailEditText.setError(getResources().getString(R.string.invalid_email));
            return false;
        }
        if(mContactNoEditText.getText().length() == 0) {
            mContactNoEditText.setError(getResources().getString(R.string.empty_phone));
            return false;
        } else {
            // A number that fails AppUtils.isValidPhone shows the same empty_phone message as a
            // missing one.
            if(!(mContactNoEditText.getText().length() != 0
                    && AppUtils.isValidPhone(mContactNoEditText.getText().toString()))) {
                mContactNoEditText.setError(getResources().getString(R.string.empty_phone));
                return false;
            }
        }
        if(mDescriptionEditText.getText().length() == 0) {
            mDescriptionEditText.setError(getResources().getString(R.string.empty_description));
            return false;
        }
        return true;
    }

    private void openFilePicker(){
        Intent photoPicker = new Intent(Intent.ACTION_GET_CONTENT);
        photoPicker.setType("*/*");
        photoPicker.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        startActivityForResult(photoPicker, pickRequestCode);
    }

    private void requestStoragePermission() {
        // The request code 101 must match the check in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(TipOffActivity.this,
                new String[] { Manifest.permission.READ_EXTERNAL_STORAGE },
                101);

    }

    private void sendEmail(String recipient) {
        // ACTION_SENDTO with a bare mailto: Uri limits the handlers to e-mail apps, and the
        // recipient travels in EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.tip_off_open_with)));
    }

    private void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.tip_off_uploading));
        }
        progressDialog.show();
    }

    private void submitTipOff() {
        formParams.put("name", mNameEditText.getText().toString());
        formParams.put("contactEmail", mEmailEditText.getText().toString());
        formParams.put("contactNumber", mContactNoEditText.getText().toString());
        // newsTitle and newsUpload are fixed values; only the other four keys come from the form.
        formParams.put("newsTitle", "Tip Off");
        formParams.put("newsDescription", mDescriptionEditText.getText().toString());
        formParams.put("newsUpload","TRUE");

        uploadFiles = new ArrayList<>();
        if(mediaUris.size() != 0) {
            // Attachments whose files no longer exist are logged and skipped, so the upload can
            // carry fewer files than the list shows.
            for (Uri uri : mediaUris) {
                File file = new File(getFilePath(uri));
                if (file.exists()) {
                    uploadFiles.add(file);
                } else {
                    Log.e(TAG, getFilePath(uri) + " NOT EXIST!");
                }
            }
        }
        showProgressDialog();
        enqueueUploadRequest("TAG_UPLOAD_FILE",
                "https://appapi.example/mobileapi/api/tipoff/upload",
                uploadFiles,
                "mediaArray",
                formParams,
                response -> {
                    // Both callbacks hide the progress dialog before showing any result.
                    Log.d(TAG, "onResponse = " + response);
                    hideProgressDialog();

                    Gson gSon = new Gson();
                    JsonPostResponse postResponse;
                    try {
                        // A reply that cannot be parsed, or an empty body that Gson turns into
                        // null, leads to the generic error message.
                        postResponse = gSon.fromJson(response, JsonPostResponse.class);
                    } catch (JsonParseException e) {
                        postResponse = null;
                    }
                    if(postResponse != null) {
                        // Only a code of exactly "OK" counts as success; any other code shows
                        // upload_failed filled in with the server's message.
                        if("OK".equals(postResponse.getCode())) {
                            showResultDialog(getResources().getString(R.string.upload_success));
                        } else {
                            showResultDialog(getResources().getString(R.string.upload_failed, postResponse.getMessage()));
                        }
                    } else {
                        showResultDialog("Ops... something wrong..");
                    }
                }, error -> {
                    // On a network or server error, the Volley error's message is shown as is.
                    hideProgressDialog();
                    error.printStackTrace();
                    showResultDialog(error.getMessage());
                }
        );
    }

    private void enqueueUploadRequest(String tag,
                                      String url,
                                      List<File> multipartFiles,
                                      String paramsName,
                                      Map<String, String> formParams, Response.Listener<String> listener,
                                      Response.ErrorListener errListener) {
        // The request carries the form fields, the files under paramsName and the headers supplied
        // by FoundationKitManager.
        MultipartUploadRequest request = new MultipartUploadRequest(url,
                formParams,
                multipartFiles,
                paramsName,
                FoundationKitManager.getInstance(TipOffActivity.this).getHeaders(),
                listener,
                errListener);

        int socketTimeout = 60000;// 60 seconds
        // One retry with backoff multiplier 1.0: the first attempt waits 60,000 ms, and on timeout
        // the retry waits 60,000 + 60,000 × 1.0 = 120,000 ms.
        DefaultRetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 1, 1.0f);
        request.setRetryPolicy(policy);
        request.setTag(tag);
        // The queue is created on the first upload and shared by later ones, which lets onDestroy
        // stop it.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(this);
        }
        requestQueue.add(request);
    }

    private void showResultDialog(String querySubmitted) {
        // The result appears twice, as a long toast and as a dialog that only its OK button can
        // dismiss.
        Toast.makeText(this, querySubmitted, Toast.LENGTH_LONG).show();
        AlertDialog.Builder builder = new AlertDialog.Builder(TipOffActivity.this);
        builder.setTitle(null)
                .setMessage(querySubmitted)
                .setCancelable(false)
                .setPositiveButton("ok", (dialogInterface, i) -> {
                    dialogInterface.cancel();
                    // Success is recognised by comparing the shown text with the upload_success
                    // string, so any failure leaves the inputs in place for a retry.
                    if (!getResources().getString(R.string.upload_success).equals(querySubmitted)) {
                        return;
                    }
                    mNameEditText.setText("");
                    mEmailEditText.setText("");
                    mContactNoEditText.setText("");
                    mDescriptionEditText.setText("");
                    mPhotoOrVideo.setVisibility(View.INVISIBLE);
                    mImageOrVideoHintEditText.setVisibility(View.VISIBLE);
                    // Clearing the list, resetting the byte total and handing the list back to the
                    // adapter keep all three in step.
                    mediaUris.clear();
                    totalFileSize = 0;
                    photoAdapter.setItems(mediaUris);
                })
        .create().show();

    }

    // Accepts the file only if it and the running total stay within 5 MB.
    private boolean tryAddFileSize(Uri uri) {
        File file = new File(getFilePath(uri));
        if(file.exists()) {
            long fileSize = file.length();
            // The limit is 5 × 1024 × 1024 = 5,242,880 bytes, and a single file over it is
            // rejected before the total is touched.
            if(fileSize <= 5L * 1024 * 1024){
                totalFileSize += fileSize;
                if(totalFileSize <= 5L * 1024 * 1024) {
                    return true;
                } else {
                    // Example: a total of 4,194,304 plus a new 2,097,152-byte file gives
                    // 6,291,456, which is over the limit, so the total goes back to 4,194,304 and
                    // false is returned.
                    totalFileSize -= fileSize;
                }
            }
        } else {
            // A path that does not point to an existing file is rejected and only logged.
            Log.i(TAG, file + " File Not Exist");
        }
        return false;
    }
}
