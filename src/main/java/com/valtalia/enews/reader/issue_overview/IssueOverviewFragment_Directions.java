/*
 * Describes the navigation action from the issue overview to the pages destination. It carries
 * issueId and parentActivity under the same keys that IssueOverviewFragment_Args reads.
 * actionOverviewToPages creates the action and checks both values for null; the setters change
 * them in place and return the same object for chaining. The navigation library reads getActionId
 * to choose the action and getArguments for the bundle it passes on.
 */
package com.valtalia.enews.reader.issue_overview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.valtalia.lib.enews.R;

import java.util.HashMap;

public class IssueOverviewFragment_Directions {
  @NonNull
  public static ActionOverviewToPages actionOverviewToPages(@NonNull String issueId,
      @NonNull String parentActivity) {
    return new ActionOverviewToPages(issueId, parentActivity);
  }

  /**
   * The constructor sets both values and every setter rejects null, so both keys are always
   * present and non-null.
   */
  public static class ActionOverviewToPages implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ActionOverviewToPages(@NonNull String issueId, @NonNull String parentActivity) {
      // issueId is checked and stored before parentActivity is checked, but a throw here abandons
      // the object, so no half-filled action escapes.
      if (issueId == null) {
        throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("issueId", issueId);
      if (parentActivity == null) {
        throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentActivity", parentActivity);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOverviewToPages setIssueId(@NonNull String issueId) {
      if (issueId == null) {
        throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("issueId", issueId);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionOverviewToPages setParentActivity(@NonNull String parentActivity) {
      if (parentActivity == null) {
        throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentActivity", parentActivity);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so setter calls made later show up in the next call
      // but not in bundles already returned.
      Bundle __result = new Bundle();
      if (arguments.containsKey("issueId")) {
        String issueId = (String) arguments.get("issueId");
        __result.putString("issueId", issueId);
      }
      if (arguments.containsKey("parentActivity")) {
        String parentActivity = (String) arguments.get("parentActivity");
        __result.putString("parentActivity", parentActivity);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action; equals, hashCode and toString all include it
      // alongside the arguments.
      return R.id.action_overview_to_pages;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getIssueId() {
      return (String) arguments.get("issueId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getParentActivity() {
      return (String) arguments.get("parentActivity");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      // Two actions are equal only when key presence, both values and the action id all match.
      ActionOverviewToPages that = (ActionOverviewToPages) object;
      if (arguments.containsKey("issueId") != that.arguments.containsKey("issueId")) {
        return false;
      }
      if (getIssueId() != null ? !getIssueId().equals(that.getIssueId()) : that.getIssueId() != null) {
        return false;
      }
      if (arguments.containsKey("parentActivity") != that.arguments.containsKey("parentActivity")) {
        return false;
      }
      if (getParentActivity() != null ? !getParentActivity().equals(that.getParentActivity()) : that.getParentActivity() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getIssueId() != null ? getIssueId().hashCode() : 0);
      result = 31 * result + (getParentActivity() != null ? getParentActivity().hashCode() : 0);
      // Folds the action id in after the two string hashes. For example, "a" (97) and "b" (98)
      // give 31*(31*(31*1+97)+98) = 126046, plus the id.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      // Prints the action id as its numeric resource value, followed by both argument values.
      return "ActionOverviewToPages(actionId=" + getActionId() + "){"
          + "issueId=" + getIssueId()
          + ", parentActivity=" + getParentActivity()
          + "}";
    }
  }
}
