// Stand-in for Firebase App Indexing's user actions (com.google.firebase.appindexing.FirebaseUserActions), an analytics
// service: start and end record nothing and complete at once.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    public static FirebaseUserActions getInstance() { return INSTANCE; }

    public Task<Void> start(Action action) { return Tasks.forResult(null); }

    public Task<Void> end(Action action) { return Tasks.forResult(null); }
}
