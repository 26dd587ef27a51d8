package com.selsadex.foundationkitandroid.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * Keeps serializable session values in the app's shared preferences, each as its serialized
 * bytes in Base64 under its key.
 */
public class SphSharedPreference {

    private static final String NAME = "SphSharedPreference";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Stores the object under key, or removes the key when the object is null. */
    public static boolean saveObjectToSharedPreference(Context context, String key, Object object) {
        if (object == null)
            return preferences(context).edit().remove(key).commit();
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            out.close();
            return preferences(context).edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).commit();
        } catch (Exception e) {
            return false;
        }
    }

    /** The object stored under key if it is a clazz; null otherwise. */
    public static <T> T retrieveObjectFromSharedPreference(Context context, String key, Class<T> clazz) {
        Object object = read(context, key);
        return clazz.isInstance(object) ? clazz.cast(object) : null;
    }

    /** The list of clazz stored under key, directly or as a cached value; null otherwise. */
    public static <T> List<T> retrieveArrayListFromSharedPreference(Context context, String key, Class<T> clazz) {
        Object object = read(context, key);
        if (object instanceof SphCacheValue)
            object = ((SphCacheValue) object).getObj();
        if (!(object instanceof List))
            return null;
        for (Object item : (List<?>) object)
            if (!clazz.isInstance(item))
                return null;
        return (List<T>) object;
    }

    public static void clearSharedPreference(Context context) {
        preferences(context).edit().clear().commit();
    }

    private static Object read(Context context, String key) {
        String stored = preferences(context).getString(key, null);
        if (stored == null)
            return null;
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
