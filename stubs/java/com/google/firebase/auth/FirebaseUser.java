// Stand-in for Firebase Authentication's user (com.google.firebase.auth.FirebaseUser); the stand-in never has one.
package com.google.firebase.auth;

public interface FirebaseUser {
    String getUid();
}
