/*
 * Holds the pages screen's navigation arguments, issueId and parentActivity, in a name-keyed map
 * and converts them to and from a Bundle or a SavedStateHandle. Reading requires both keys to be
 * present and non-null, checked issueId first, and throws IllegalArgumentException otherwise.
 * Writing copies only the keys present. Builder starts from the two required values or copies an
 * existing instance, lets either value be replaced, and builds a new instance holding a copy of
 * its map.
 */
package com.valtalia.enews.reader;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PagesFragment_Args
    implements NavArgs
{
    @SuppressWarnings({"Unchecked", "ConstantConditions"})
    public final HashMap arguments = new HashMap();

    @SuppressWarnings({"Unchecked", "ConstantConditions"})
    public PagesFragment_Args() {
    }

    @SuppressWarnings({"Unchecked", "ConstantConditions"})
    public PagesFragment_Args(HashMap argumentsMap) {
        // Entries are copied, so changes to argumentsMap afterwards, for example further Builder
        // setter calls, don't affect this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings({"unchecked", "deprecation", "RedundantSuppression"})
    public static PagesFragment_Args fromBundle(@NonNull Bundle bundle) {
        PagesFragment_Args __result = new PagesFragment_Args();
        // Sets the class loader before any read so the bundle can unparcel its contents with this
        // app's classes.
        bundle.setClassLoader(PagesFragment_Args.class.getClassLoader());
        // A missing key and a key holding null each throw, with different messages, so both cases
        // are rejected.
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
        // Checked only after issueId passes. With both keys absent, the error names issueId.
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
    public static PagesFragment_Args fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        PagesFragment_Args __result = new PagesFragment_Args();
        // Same checks as fromBundle, taken from the SavedStateHandle and without a class loader
        // step.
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
        // Unchecked cast that gives null if issueId was never put, which only an empty or
        // incomplete instance allows.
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
        // Missing keys are left out rather than written as null, so fromBundle on the result of an
        // empty instance throws.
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
        // Same as toBundle: only keys present in the map are set on the handle.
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
        PagesFragment_Args that = (PagesFragment_Args) object;
        // Presence is compared before value, so lacking issueId is not equal to mapping it to
        // null, though both getters return null.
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
        // Hashes the two values in fixed order with multiplier 31, and null counts as 0. Both null
        // gives 31*1+0 = 31, then 31*31+0 = 961. Presence isn't hashed, which still agrees with
        // equals.
        result = 31 * result + ((getIssueId() != null)?getIssueId().hashCode():0);
        result = 31 * result + ((getParentActivity() != null)?getParentActivity().hashCode():0);
        return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
        // Missing values print as null.
        return "PagesFragment_Args{"
            + "issueId=" + getIssueId()
            + ", parentActivity=" + getParentActivity()
            + "}";
    }

    public static final class Builder {
        @SuppressWarnings({"Unchecked", "ConstantConditions"})
        public final HashMap arguments = new HashMap();

        public Builder(@NonNull PagesFragment_Args original) {
            // Copies every entry of the original, including keys other than the two arguments.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings({"unchecked", "MissingPermission"})
        public Builder(@NonNull String issueId, @NonNull String parentActivity) {
            // issueId is put before parentActivity is checked. A null parentActivity still throws
            // out of the constructor, so no half-filled builder is returned.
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
        public PagesFragment_Args build() {
            // The copying constructor keeps the result's map separate from this builder's.
            PagesFragment_Args result = new PagesFragment_Args(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setIssueId(@NonNull String issueId) {
            // Rejecting null keeps values set through the builder non-null.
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

        @NonNull
        @SuppressWarnings("unchecked")
        public String getIssueId() {
            // Reads the current map, so it reflects setter calls made so far.
            return (String) arguments.get("issueId");
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getParentActivity() {
            return (String) arguments.get("parentActivity");
        }
    }
}
