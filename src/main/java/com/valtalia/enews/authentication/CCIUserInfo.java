/*
 * An immutable user record built through the nested builder: callers chain setter-style builder
 * methods, call build(), and the constructor copies each builder field into a final field.
 * getFullName derives a display name when no full name was supplied. The permission set is not
 * copied. The built object keeps the builder's own HashSet, so the two stay linked after build().
 */
package com.valtalia.enews.authentication;

import java.util.HashSet;
import java.util.Set;

/** Wrapped user information used for the authentication process.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class CCIUserInfo {

    public final String email;
    public final String firstName;
    public final String fullName;
    public final String lastName;
    public final String password;
    // This is a raw Set that holds the same HashSet instance as the builder, so permissions added
    // through the builder after build() also appear here.
    public final Set permissions;
    public final boolean superUser;
    public final String userId;
    public final String salutation;


    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    // Falls back when fullName is null or empty. For example, first "First" and last "Last" give
    // "First Last"; with both missing the result is "".
    public String getFullName() {
        if (fullName != null && !fullName.isEmpty()) {
            return fullName;
        }
        // This local shadows the field, so the field must be read through this. An empty or null
        // first name becomes "".
        String firstName = "";
        if (this.firstName != null && !this.firstName.isEmpty()) {
            firstName = this.firstName;
        }
        String lastName = "";
        if (this.lastName != null && !this.lastName.isEmpty()) {
            // The space is added only when a first name is present, so a null first name with last
            // name "Last" gives "Last" and not " Last".
            lastName = firstName.isEmpty() ? this.lastName : " " + this.lastName;
        }
        return firstName + lastName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPassword() {
        return password;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public String getSalutation() {
        return salutation;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSuperUser() {
        return superUser;
    }

    // This constructor is public, so it can be called directly with a builder as well as through
    // build(). Each builder value is read once here, and a later change to a String field of the
    // builder does not affect this object.
    public CCIUserInfo(UserInfoBuilder builder) {
        this.email = builder.email;
        this.salutation = builder.salutation;
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.fullName = builder.fullName;
        this.userId = builder.userId;
        this.password = builder.getPassword();
        this.permissions = builder.getPermissions();
        this.superUser = builder.superUser();

    }

    public static class UserInfoBuilder {

        public String userId;
        public String salutation;
        public String firstName;
        public String fullName;
        public String lastName;
        public String email;
        /**
         * The set starts empty and is final, so a user with no permissions gets an empty set
         * rather than null.
         */
        public final HashSet permissions = new HashSet<String>();
        public String password;
        /**
         * If superUser(boolean) is never called, the built user is not a super user.
         */
        public boolean superUser = false;

        public UserInfoBuilder superUser(boolean superUser) {
            this.superUser = superUser;
            return this;
        }

        public boolean superUser() {
            return superUser;
        }

        public CCIUserInfo build() {
            return new CCIUserInfo(this);
        }

        public UserInfoBuilder email(String email) {
            this.email = email;
            return this;
        }

        public UserInfoBuilder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public UserInfoBuilder fullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public String getPassword() {
            return password;
        }

        public Set<String> getPermissions() {
            return permissions;
        }

        public UserInfoBuilder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public UserInfoBuilder passWord(String password) {
            this.password = password;
            return this;
        }

        public UserInfoBuilder permissions(Set<String> permissions) {
            // Calls accumulate through addAll rather than replacing the set, and duplicate names
            // collapse. A null argument makes HashSet.addAll throw NullPointerException.
            this.permissions.addAll(permissions);
            return this;
        }

        public UserInfoBuilder salutation(String salutation) {
            this.salutation = salutation;
            return this;
        }

        public UserInfoBuilder userId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
