// Stand-in for Firebase App Indexing's action (com.google.firebase.appindexing.Action): what the user viewed.
package com.google.firebase.appindexing;

public interface Action {
}
