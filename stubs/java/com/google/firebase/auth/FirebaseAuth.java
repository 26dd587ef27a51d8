// Stand-in for Firebase Authentication (com.google.firebase.auth.FirebaseAuth), a sign-in service: it answers signed
// out. There is never a current user, and signInAnonymously fails.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public FirebaseUser getCurrentUser() { return null; }

    public Task<AuthResult> signInAnonymously() {
        return Tasks.forException(new FirebaseException("Sign-in is not available: signed out"));
    }

    public void signOut() {
    }
}
