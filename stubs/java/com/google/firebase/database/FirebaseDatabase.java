// Stand-in for Firebase Realtime Database (com.google.firebase.database.FirebaseDatabase): a small working in-memory
// tree per database URL. Values are set with getReference(path).setValue(value) (a test or the start can seed the
// settings the app reads that way); value and child listeners are told at once and on every later change.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps one in-memory tree of nested maps per URL string, and reads and writes never reach a
 * server; unlike Firebase, getInstance needs no initialized FirebaseApp and every write is
 * finished when setValue returns.
 */
public class FirebaseDatabase {
    private static final Map<String, FirebaseDatabase> INSTANCES = new HashMap<>();

    final Map<String, Object> root = new LinkedHashMap<>();
    final List<DatabaseReference.Watch> watches = new ArrayList<>();
    private boolean persistenceEnabled;

    public static synchronized FirebaseDatabase getInstance() { return getInstance(""); }

    public static synchronized FirebaseDatabase getInstance(String url) {
        FirebaseDatabase database = INSTANCES.get(url);
        if (database == null) {
            database = new FirebaseDatabase();
            INSTANCES.put(url, database);
        }
        return database;
    }

    /**
     * Only stored and never read here; Firebase itself throws if this is called after the instance
     * has been used.
     */
    public void setPersistenceEnabled(boolean enabled) { persistenceEnabled = enabled; }

    public DatabaseReference getReference() { return new DatabaseReference(this, ""); }

    public DatabaseReference getReference(String path) { return new DatabaseReference(this, DatabaseReference.normalize(path)); }

    /** The value at a slash-separated path, or null. */
    synchronized Object read(String path) {
        Object node = root;
        for (String key : DatabaseReference.keys(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        synchronized (this) {
            List<String> keys = DatabaseReference.keys(path);
            if (keys.isEmpty()) {
                root.clear();
                if (value instanceof Map) {
                    root.putAll((Map<String, Object>) value);
                }
            } else {
                Map<String, Object> node = root;
                for (String key : keys.subList(0, keys.size() - 1)) {
                    Object next = node.get(key);
                    if (!(next instanceof Map)) {
                        next = new LinkedHashMap<String, Object>();
                        node.put(key, next);
                    }
                    node = (Map<String, Object>) next;
                }
                String last = keys.get(keys.size() - 1);
                if (value == null) {
                    node.remove(last);
                } else {
                    node.put(last, value);
                }
            }
        }
        // Watches run synchronously on the writing thread, whereas Firebase delivers listener
        // callbacks on the main thread.
        for (DatabaseReference.Watch watch : new ArrayList<>(watches)) {
            watch.refresh();
        }
    }
}
