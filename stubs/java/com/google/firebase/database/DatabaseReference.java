// Stand-in for Firebase Realtime Database's reference (com.google.firebase.database.DatabaseReference): a path in the
// in-memory tree of FirebaseDatabase; writes answer with completed Tasks of the served play-services-tasks.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
    private static long lastPushTime;
    private static int pushCounter;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public String getKey() {
        List<String> keys = keys(path);
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    public DatabaseReference child(String pathString) {
        // Any characters pass and only empty segments are dropped, unlike Firebase, which throws
        // DatabaseException for keys holding '.', '#', '$', '[' or ']'.
        String child = normalize(pathString);
        return new DatabaseReference(database, path.isEmpty() ? child : path + "/" + child);
    }

    /** A new child whose key sorts after every key pushed before it. */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        synchronized (DatabaseReference.class) {
            pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
            lastPushTime = now;
            // Keys are '-' plus the 13-digit time and a 4-digit counter, not Firebase's
            // 20-character push IDs; e.g. the second push within millisecond 1000 gives
            // -00000000010000001.
            return child(String.format("-%013d%04d", now, pushCounter));
        }
    }

    public Task<Void> setValue(Object value) {
        database.write(path, plain(value));
        // The Task is already complete when returned; Firebase completes it only once the server
        // has the write.
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() { return setValue(null); }

    public Task<DataSnapshot> get() { return Tasks.forResult(new DataSnapshot(getKey(), database.read(path))); }

    public DatabaseReference keepSynced(boolean keepSynced) { return this; }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        watch(listener, null);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        // The listener runs at once on the calling thread, where Firebase calls back later on the
        // main thread.
        listener.onDataChange(new DataSnapshot(getKey(), database.read(path)));
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        watch(null, listener);
        return listener;
    }

    public void removeEventListener(Object listener) {
        synchronized (database) {
            database.watches.removeIf(w -> w.valueListener == listener || w.childListener == listener);
        }
    }

    private void watch(ValueEventListener valueListener, ChildEventListener childListener) {
        Watch watch = new Watch(valueListener, childListener);
        synchronized (database) {
            database.watches.add(watch);
        }
        watch.refresh();
    }

    /** One listener on this path and the last value it was told. */
    final class Watch {
        final ValueEventListener valueListener;
        final ChildEventListener childListener;
        private Object last;
        private boolean told;

        Watch(ValueEventListener valueListener, ChildEventListener childListener) {
            this.valueListener = valueListener;
            this.childListener = childListener;
        }

        void refresh() {
            Object now = database.read(path);
            now = now instanceof Map ? new LinkedHashMap<>((Map<?, ?>) now) : now;
            if (valueListener != null) {
                if (!told || !equal(last, now)) {
                    valueListener.onDataChange(new DataSnapshot(getKey(), now));
                }
            } else {
                Map<?, ?> before = last instanceof Map ? (Map<?, ?>) last : new LinkedHashMap<>();
                Map<?, ?> after = now instanceof Map ? (Map<?, ?>) now : new LinkedHashMap<>();
                String previous = null;
                for (Map.Entry<?, ?> child : after.entrySet()) {
                    String key = (String) child.getKey();
                    if (!before.containsKey(key)) {
                        childListener.onChildAdded(new DataSnapshot(key, child.getValue()), previous);
                    } else if (!equal(before.get(key), child.getValue())) {
                        childListener.onChildChanged(new DataSnapshot(key, child.getValue()), previous);
                    }
                    previous = key;
                }
                for (Map.Entry<?, ?> child : before.entrySet()) {
                    if (!after.containsKey(child.getKey())) {
                        childListener.onChildRemoved(new DataSnapshot((String) child.getKey(), child.getValue()));
                    }
                }
            }
            last = now;
            told = true;
        }
    }

    private static boolean equal(Object a, Object b) { return a == null ? b == null : a.equals(b); }

    static String normalize(String path) {
        return String.join("/", keys(path));
    }

    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : Arrays.asList(path == null ? new String[0] : path.split("/"))) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** Numbers, strings, booleans, lists and maps as they are; any other object as the map of its getters. */
    static Object plain(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), plain(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object item : (Collection<?>) value) {
                list.add(plain(item));
            }
            return list;
        }
        // Only public no-argument getters are read, where Firebase's class mapper also writes
        // public fields and skips members marked @Exclude.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Method method : value.getClass().getMethods()) {
            String name = method.getName();
            if (method.getParameterCount() != 0 || Modifier.isStatic(method.getModifiers())
                    || method.getDeclaringClass() == Object.class || !(name.startsWith("get") || name.startsWith("is"))) {
                continue;
            }
            PropertyName given = method.getAnnotation(PropertyName.class);
            String bare = name.substring(name.startsWith("get") ? 3 : 2);
            if (bare.isEmpty()) {
                continue;
            }
            String key = given != null ? given.value() : Character.toLowerCase(bare.charAt(0)) + bare.substring(1);
            try {
                map.put(key, plain(method.invoke(value)));
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("cannot read " + name + " of " + value.getClass().getName(), e);
            }
        }
        return map;
    }
}
