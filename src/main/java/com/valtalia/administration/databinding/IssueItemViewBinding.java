/*
 * Holds direct references to the views of one issue row so callers skip repeated ID lookups.
 * inflate builds the issue_item_view layout and passes its root to bind, and bind can also be
 * called on a view inflated elsewhere; bind finds each child by ID and hands them all to the
 * constructor. The root LinearLayout is stored twice, as rootView and as issueItemLayout, so both
 * fields name the same object. If a child is absent, bind throws a NullPointerException naming the
 * first missing ID and returns no binding.
 */
package com.valtalia.administration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtalia.administration.R;
import com.google.android.material.textview.MaterialTextView;

public final class IssueItemViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView issueAutoDeleteMarker;

  @NonNull
  public final ProgressBar dradaVoProgress;

  @NonNull
  public final ImageView issueImage;

  @NonNull
  public final LinearLayout issueInformationContainer;

  @NonNull
  public final LinearLayout issueItemLayout;

  @NonNull
  public final ImageView issueLockMarker;

  @NonNull
  public final ImageView issueSelectionMarker;

  @NonNull
  public final MaterialTextView txtIssueInfo;

  /**
   * The constructor only stores its arguments and checks none of them, so non-null values depend
   * on bind or on the caller.
   */
  public IssueItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView issueAutoDeleteMarker, @NonNull ProgressBar dradaVoProgress,
      @NonNull ImageView issueImage, @NonNull LinearLayout issueInformationContainer,
      @NonNull LinearLayout issueItemLayout, @NonNull ImageView issueLockMarker,
      @NonNull ImageView issueSelectionMarker, @NonNull MaterialTextView txtIssueInfo) {
    this.rootView = rootView;
    this.issueAutoDeleteMarker = issueAutoDeleteMarker;
    this.dradaVoProgress = dradaVoProgress;
    this.issueImage = issueImage;
    this.issueInformationContainer = issueInformationContainer;
    this.issueItemLayout = issueItemLayout;
    this.issueLockMarker = issueLockMarker;
    this.issueSelectionMarker = issueSelectionMarker;
    this.txtIssueInfo = txtIssueInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater uses parent only to build layout params from
    // the root's XML attributes; attaching, when asked, happens in the addView step below.
    View root = inflater.inflate(com.valtalia.administration.R.layout.issue_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueItemViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a check fails and breaks out of this block, id
    // still holds the ID that was not found.
    missingId: {
      id = R.id.issue_auto_delete_marker;
      // findChildViewById searches only the views below rootView, never rootView itself.
      ImageView issueAutoDeleteMarker = ViewBindings.findChildViewById(rootView, id);
      if (issueAutoDeleteMarker == null) {
        break missingId;
      }

      id = R.id.issue_download_progress;
      ProgressBar dradaVoProgress = ViewBindings.findChildViewById(rootView, id);
      if (dradaVoProgress == null) {
        break missingId;
      }

      id = R.id.issue_image;
      ImageView issueImage = ViewBindings.findChildViewById(rootView, id);
      if (issueImage == null) {
        break missingId;
      }

      id = R.id.issue_information_container;
      LinearLayout issueInformationContainer = ViewBindings.findChildViewById(rootView, id);
      if (issueInformationContainer == null) {
        break missingId;
      }

      // The root is cast instead of looked up because the child lookups skip it; a root of another
      // type throws ClassCastException here.
      LinearLayout issueItemLayout = (LinearLayout) rootView;

      id = R.id.issue_lock_marker;
      ImageView issueLockMarker = ViewBindings.findChildViewById(rootView, id);
      if (issueLockMarker == null) {
        break missingId;
      }

      id = R.id.issue_selection_marker;
      ImageView issueSelectionMarker = ViewBindings.findChildViewById(rootView, id);
      if (issueSelectionMarker == null) {
        break missingId;
      }

      id = R.id.txt_issue_info;
      MaterialTextView txtIssueInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtIssueInfo == null) {
        break missingId;
      }

      return new IssueItemViewBinding((LinearLayout) rootView, issueAutoDeleteMarker,
          dradaVoProgress, issueImage, issueInformationContainer, issueItemLayout,
          issueLockMarker, issueSelectionMarker, txtIssueInfo);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
