/*
 * Binds the publication header card, whose only looked-up child is the txtIssuePubName text view.
 * bind casts the root to CardView and stores it twice, as rootView and as
 * issuePublicationItemLayout, then finds txt_issue_pub_name among the card's children; inflate
 * builds the header layout and goes through the same bind.
 */
package com.valtalia.administration.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valtalia.administration.R;
import com.google.android.material.textview.MaterialTextView;

public final class IssuePublicationHeaderViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView issuePublicationItemLayout;

  @NonNull
  public final MaterialTextView txtIssuePubName;

  public IssuePublicationHeaderViewBinding(@NonNull CardView rootView,
      @NonNull CardView issuePublicationItemLayout, @NonNull MaterialTextView txtIssuePubName) {
    this.rootView = rootView;
    this.issuePublicationItemLayout = issuePublicationItemLayout;
    this.txtIssuePubName = txtIssuePubName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IssuePublicationHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssuePublicationHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent separately decides whether
    // addView runs.
    View root = inflater.inflate(com.valtalia.administration.R.layout.issue_publication_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssuePublicationHeaderViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast, not looked up, because findChildViewById never matches the root; a root
      // that is not a CardView throws ClassCastException here.
      CardView issuePublicationItemLayout = (CardView) rootView;

      id = R.id.txt_issue_pub_name;
      MaterialTextView txtIssuePubName = ViewBindings.findChildViewById(rootView, id);
      if (txtIssuePubName == null) {
        break missingId;
      }

      return new IssuePublicationHeaderViewBinding((CardView) rootView, issuePublicationItemLayout,
          txtIssuePubName);
    }
    // With a single lookup, reaching this line always means txt_issue_pub_name is missing, and its
    // resource name goes into the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
