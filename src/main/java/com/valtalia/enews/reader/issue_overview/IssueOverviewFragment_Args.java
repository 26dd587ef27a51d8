/*
 * Typed holder for the issue overview screen's two navigation arguments, issueId and
 * parentActivity, kept as strings in one raw map. fromBundle and fromSavedStateHandle are the read
 * entry points. Both throw IllegalArgumentException for a missing key or a null value. toBundle
 * and toSavedStateHandle write back only the keys that are present. Builder checks each value as
 * it is set and copies its map into a new instance on build; equals, hashCode and toString all
 * work from the two getters.
 */
package com.valtalia.enews.reader.issue_overview;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class IssueOverviewFragment_Args implements NavArgs {
  /**
   * Raw map keyed by argument name. The getters cast its values to String and return null for any
   * key that was never put, as with the no-argument constructor.
   */
  public final HashMap arguments = new HashMap();

  public IssueOverviewFragment_Args() {
  }

  @SuppressWarnings("unchecked")
  public IssueOverviewFragment_Args(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later changes to argumentsMap, such as a
    // Builder's, don't alter this object; the String values themselves are shared.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static IssueOverviewFragment_Args fromBundle(@NonNull Bundle bundle) {
    IssueOverviewFragment_Args __result = new IssueOverviewFragment_Args();
    // Sets the class loader the bundle uses when it unparcels its contents.
    bundle.setClassLoader(IssueOverviewFragment_Args.class.getClassLoader());
    // Both arguments are required and non-null, and either failure throws, so a returned instance
    // always holds both keys.
    if (bundle.containsKey("issueId")) {
      String issueId;
      issueId = bundle.getString("issueId");
      if (issueId == null) {
        throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("issueId", issueId);
    } else {
      throw new IllegalArgumentException("Required argument \"issueId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("parentActivity")) {
      String parentActivity;
      parentActivity = bundle.getString("parentActivity");
      if (parentActivity == null) {
        throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("parentActivity", parentActivity);
    } else {
      throw new IllegalArgumentException("Required argument \"parentActivity\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static IssueOverviewFragment_Args fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    IssueOverviewFragment_Args __result = new IssueOverviewFragment_Args();
    // Same rules as fromBundle, applied to values read from the handle.
    if (savedStateHandle.contains("issueId")) {
      String issueId;
      issueId = savedStateHandle.get("issueId");
      if (issueId == null) {
        throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("issueId", issueId);
    } else {
      throw new IllegalArgumentException("Required argument \"issueId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("parentActivity")) {
      String parentActivity;
      parentActivity = savedStateHandle.get("parentActivity");
      if (parentActivity == null) {
        throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("parentActivity", parentActivity);
    } else {
      throw new IllegalArgumentException("Required argument \"parentActivity\" is missing and does not have an android:defaultValue");
    }
    return __result;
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
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Absent keys are left out rather than written as null; an instance from fromBundle,
    // fromSavedStateHandle or the two-string Builder always has both keys.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("issueId")) {
      String issueId = (String) arguments.get("issueId");
      __result.set("issueId", issueId);
    }
    if (arguments.containsKey("parentActivity")) {
      String parentActivity = (String) arguments.get("parentActivity");
      __result.set("parentActivity", parentActivity);
    }
    return __result;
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
    IssueOverviewFragment_Args that = (IssueOverviewFragment_Args) object;
    // Presence is compared before value, so an absent key and a key mapped to null count as
    // different even though both getters return null.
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
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Combines the two values with multiplier 31, counting null as 0. For example, issueId "a"
    // (hash 97) with no parentActivity gives 31*(31*1+97)+0 = 3968.
    result = 31 * result + (getIssueId() != null ? getIssueId().hashCode() : 0);
    result = 31 * result + (getParentActivity() != null ? getParentActivity().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "IssueOverviewFragment_Args{"
        + "issueId=" + getIssueId()
        + ", parentActivity=" + getParentActivity()
        + "}";
  }

  /**
   * Mutable builder for the args. The two-string constructor and both setters reject null, while
   * the copy constructor takes whatever keys original holds.
   */
  public static final class Builder {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull IssueOverviewFragment_Args original) {
      // Copies the entries, so later edits to this builder don't touch original.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String issueId, @NonNull String parentActivity) {
      // A null here throws during construction, so a half-filled builder is never handed back.
      if (issueId == null) {
        throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("issueId", issueId);
      if (parentActivity == null) {
        throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentActivity", parentActivity);
    }

    @NonNull
    public IssueOverviewFragment_Args build() {
      // The new instance copies the map, so the builder can be changed and built again without
      // affecting results it has already returned.
      IssueOverviewFragment_Args result = new IssueOverviewFragment_Args(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setIssueId(@NonNull String issueId) {
      if (issueId == null) {
        throw new IllegalArgumentException("Argument \"issueId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("issueId", issueId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setParentActivity(@NonNull String parentActivity) {
      if (parentActivity == null) {
        throw new IllegalArgumentException("Argument \"parentActivity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("parentActivity", parentActivity);
      return this;
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getIssueId() {
      // Null if this builder was copied from an instance that lacked the key.
      return (String) arguments.get("issueId");
    }

    @SuppressWarnings({"unchecked","GetterOnBuilder"})
    @NonNull
    public String getParentActivity() {
      return (String) arguments.get("parentActivity");
    }
  }
}
