/*
 * Connects TipOffActivity's annotated view fields and click methods to views found inside a source
 * view, and undoes this on unbind. The constructor looks up each required view by id, casts it to
 * the field's type and assigns it to the target. It then installs debouncing click listeners that
 * call the matching activity method, and keeps each clicked view in its own field so unbind can
 * detach the listener. unbind clears the target's view fields and every listener, and works only
 * once: a second call finds target null and throws IllegalStateException.
 */
package com.zb.sph.app.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zb.sph.zaobaosingapore.R;

public class TipOffActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private TipOffActivity target;

  /**
   * Each view* field keeps a clickable view only so unbind can remove its listener.
   */
  private View viewSubmit;

  private View viewTechSupportEmail;

  private View viewHotline;

  private View viewCopyRightEmail;

  private View viewCopyRightMessage;

  private View viewAttachmentFile;

  private View viewHotlineZb;

  private View viewHotlineWb;

  private View viewHotlineSm;

  /**
   * Each findRequiredView call throws if the id is missing from source; the description string
   * names the field or method in that error.
   */
  public TipOffActivity_ViewBinding(final TipOffActivity target, View source) {
    this.target = target;

    View view;
    target.mMainLayout = Utils.findRequiredView(source, R.id.main_layout, "field 'mMainLayout'");
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameEditText'", EditText.class);
    target.mEmailEditText = Utils.findRequiredViewAsType(source, R.id.email, "field 'mEmailEditText'", EditText.class);
    target.mContactNoEditText = Utils.findRequiredViewAsType(source, R.id.contact_no, "field 'mContactNoEditText'", EditText.class);
    target.mPhotoOrVideo = Utils.findRequiredViewAsType(source, R.id.image_or_video, "field 'mPhotoOrVideo'", RecyclerView.class);
    target.mImageOrVideoHintEditText = Utils.findRequiredViewAsType(source, R.id.image_or_video_hint, "field 'mImageOrVideoHintEditText'", EditText.class);
    target.mDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescriptionEditText'", EditText.class);
    // One lookup serves both the mSubmitButton field and the submitClick listener, and the shared
    // view variable is reused for each clickable view that follows.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmitButton' and method 'submitClick'");
    target.mSubmitButton = Utils.castView(view, R.id.submit, "field 'mSubmitButton'", Button.class);
    viewSubmit = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled on the main thread, so a quick double tap does not run the method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.techSupportEmailID, "field 'mTechSupportEmailIDTextView' and method 'sendTechSupportEmail'");
    target.mTechSupportEmailIDTextView = Utils.castView(view, R.id.techSupportEmailID, "field 'mTechSupportEmailIDTextView'", TextView.class);
    viewTechSupportEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendTechSupportEmail();
      }
    });
    // The hotline view is both a field and a click target for hotlineZB, the same method
    // hotline_zb triggers later.
    view = Utils.findRequiredView(source, R.id.hotline, "field 'mCopyRightContactNoTextView' and method 'hotlineZB'");
    target.mCopyRightContactNoTextView = Utils.castView(view, R.id.hotline, "field 'mCopyRightContactNoTextView'", TextView.class);
    viewHotline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotlineZB();
      }
    });
    view = Utils.findRequiredView(source, R.id.copyRightEmailID, "field 'mCopyRightEmailIDTextView' and method 'sendCopyRightEmail'");
    target.mCopyRightEmailIDTextView = Utils.castView(view, R.id.copyRightEmailID, "field 'mCopyRightEmailIDTextView'", TextView.class);
    viewCopyRightEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCopyRightEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.copyRightMMSWhatsApp, "field 'mCopyRightMMSWhatsAppTextView' and method 'openMessages'");
    target.mCopyRightMMSWhatsAppTextView = Utils.castView(view, R.id.copyRightMMSWhatsApp, "field 'mCopyRightMMSWhatsAppTextView'", TextView.class);
    viewCopyRightMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMessages();
      }
    });
    // The two hotline layouts are bound as fields only; onCreate switches which one is visible.
    target.mLayoutHotline = Utils.findRequiredView(source, R.id.layout_hotline, "field 'mLayoutHotline'");
    target.mLayoutHotline3in1 = Utils.findRequiredView(source, R.id.layout_hotline_3in1, "field 'mLayoutHotline3in1'");
    // The attachment button has no field and is looked up only to attach openGallery.
    view = Utils.findRequiredView(source, R.id.attachmentFile, "method 'openGallery'");
    viewAttachmentFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openGallery();
      }
    });
    view = Utils.findRequiredView(source, R.id.hotline_zb, "method 'hotlineZB'");
    viewHotlineZb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotlineZB();
      }
    });
    view = Utils.findRequiredView(source, R.id.hotline_wb, "method 'hotlineWB'");
    viewHotlineWb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotlineWB();
      }
    });
    view = Utils.findRequiredView(source, R.id.hotline_sm, "method 'hotlineSM'");
    viewHotlineSm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hotlineSM();
      }
    });
  }

  @Override
  public void unbind() {
    TipOffActivity target = this.target;
    // Reading target into a local first allows the field to be cleared before the activity's
    // fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields leaves the activity holding no references to the unbound views.
    target.mMainLayout = null;
    target.mToolbar = null;
    target.mNameEditText = null;
    target.mEmailEditText = null;
    target.mContactNoEditText = null;
    target.mPhotoOrVideo = null;
    target.mImageOrVideoHintEditText = null;
    target.mDescriptionEditText = null;
    target.mSubmitButton = null;
    target.mTechSupportEmailIDTextView = null;
    target.mCopyRightContactNoTextView = null;
    target.mCopyRightEmailIDTextView = null;
    target.mCopyRightMMSWhatsAppTextView = null;
    target.mLayoutHotline = null;
    target.mLayoutHotline3in1 = null;

    // Detaching each listener drops that view's reference to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTechSupportEmail.setOnClickListener(null);
    viewTechSupportEmail = null;
    viewHotline.setOnClickListener(null);
    viewHotline = null;
    viewCopyRightEmail.setOnClickListener(null);
    viewCopyRightEmail = null;
    viewCopyRightMessage.setOnClickListener(null);
    viewCopyRightMessage = null;
    viewAttachmentFile.setOnClickListener(null);
    viewAttachmentFile = null;
    viewHotlineZb.setOnClickListener(null);
    viewHotlineZb = null;
    viewHotlineWb.setOnClickListener(null);
    viewHotlineWb = null;
    viewHotlineSm.setOnClickListener(null);
    viewHotlineSm = null;
  }
}
