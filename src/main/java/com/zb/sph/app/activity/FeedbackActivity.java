/*
 * Collects a feedback message and an email, checks the email, and sends both with app and device
 * details through FeedbackRequest. Text watchers on both fields keep the submit button enabled
 * only while both fields are non-empty. On submit, a wait dialog that cannot be cancelled stays up
 * during the request. Its callback then replaces it with a result dialog whose OK button closes
 * the activity.
 */
package com.zb.sph.app.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zb.sph.app.network.FeedbackRequest;
import com.zb.sph.app.util.AppUtils;
import com.zb.sph.zaobaosingapore.R;

import lib.device.info.DeviceInfo;

public class FeedbackActivity extends BaseActivity {

  @BindView(R.id.toolbar)
  Toolbar mToolbar;

  @BindView(R.id.feedback)
  EditText mFeedbackEditText;

  @BindView(R.id.email)
  EditText mEmailEditText;

  @BindView(R.id.submit)
  Button mBtnSubmit;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_feedback);
    ButterKnife.bind(this);

    setSupportActionBar(mToolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setDisplayShowHomeEnabled(true);
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white);
    }

    // Watchers are added after bind so the fields exist; until the first edit, the button keeps
    // whatever enabled state the layout gives it.
    addTextWatchers();
  }

  private void addTextWatchers() {
    mFeedbackEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        updateSubmitState();
      }
    });

    mEmailEditText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {}

      @Override
      public void afterTextChanged(Editable s) {
        updateSubmitState();
      }
    });
  }

  /**
   * Only length is checked, so whitespace counts: one space in each field enables submit, and the
   * real email check happens in onClickSubmit.
   */
  private void updateSubmitState() {
    if (mFeedbackEditText.getText().length() > 0 && mEmailEditText.getText().length() > 0) {
      mBtnSubmit.setEnabled(true);
    } else {
      mBtnSubmit.setEnabled(false);
    }
  }

  @OnClick(R.id.submit)
  public void onClickSubmit() {
    // Each error is shown on the email field and the method returns before any dialog or request,
    // so invalid input sends nothing.
    if (TextUtils.isEmpty(mEmailEditText.getText())) {
      mEmailEditText.setError(getResources().getString(R.string.empty_email));
      return;
    }

    if (!AppUtils.isValidEmail(mEmailEditText.getText())) {
      mEmailEditText.setError(getResources().getString(R.string.invalid_email));
      return;
    }

    // show please wait dialog
    final MaterialDialog pleaseWaitDialog = new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
    pleaseWaitDialog.message(R.string.feedback_submitting, null, null);
    // Back cannot dismiss it, so it stays until the request callback closes it.
    pleaseWaitDialog.cancelable(false);
    pleaseWaitDialog.show();

    // collect user feedback data
    String feedbackMessage = mFeedbackEditText.getText().toString();
    String email = mEmailEditText.getText().toString();

    String appVersion = AppUtils.getAppVersion(this);
    String mobileModel = AppUtils.getMobileModel();
    String sdkVersion = AppUtils.getSdkVersion();

    DeviceInfo deviceInfo = DeviceInfo.getInstance();
    String deviceToken = deviceInfo.getDeviceToken();

    // send request data
    FeedbackRequest.Builder builder = new FeedbackRequest.Builder();
    builder.setFeedback(feedbackMessage);
    builder.setEmail(email);
    builder.setAppVersion(appVersion);
    builder.setMobileModel(mobileModel);
    // Platform is a fixed string; every other field comes from the user, the app or the device.
    builder.setPlatform("Android");
    builder.setSdkVersion(sdkVersion);
    builder.setDeviceToken(deviceToken);

    // send request
    builder.build().submit(isSuccess -> {

      pleaseWaitDialog.dismiss();
      Log.d("FeedbackActivity", "isSuccess = " + isSuccess);

      int dialogMessage = isSuccess ?
          R.string.feedback_submitted_successfully : R.string.feedback_submitted_failed;
      MaterialDialog feedbackDialog = new MaterialDialog(this, MaterialDialog.Companion.getDEFAULT_BEHAVIOR());
      feedbackDialog.message(dialogMessage, null, null);
      feedbackDialog.positiveButton(R.string.ok, null, dialog -> {
        FeedbackActivity.this.finish();
        // The button handler is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        return kotlin.Unit.INSTANCE;
      });
      // Not cancelable, so OK is the only way out of the result dialog.
      feedbackDialog.cancelable(false);

      feedbackDialog.show();
    });
  }
}
