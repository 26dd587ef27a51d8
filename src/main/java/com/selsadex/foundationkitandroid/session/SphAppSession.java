/*
 * A process-wide singleton that keeps keyed values in memory and can also write them to shared
 * preferences. Each value is wrapped in an SphCacheValue along with an expiry time, a persist flag
 * and a validation string. Reads check the in-memory map first and fall back to storage. A value
 * is returned only if it is not expired, passes validation and has exactly the requested class.
 * The static feed helpers use `_self` directly, so `init` or `getInstance` must run before them.
 */
package com.selsadex.foundationkitandroid.session;

import android.content.Context;
import android.util.Log;

import com.selsadex.foundationkitandroid.preferences.SphCacheValue;
import com.selsadex.foundationkitandroid.preferences.SphSharedPreference;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SphAppSession {
    
    /**
     * 15 * 60 * 1000 = 900,000 ms, the lifetime that saveFeedCacheSession gives its flag.
     */
    public final static long DEFAULT_EXPIRED_TIME_MILLIS = 15 * 60 * 1000;
    private static SphAppSession _self = null;
    protected String _tag = SphAppSession.class.getSimpleName();
    private Context _context = null;
    private Map<String, SphCacheValue> _cacheValueMap = null;

    private SphAppSession(Context context) {
        // The application context is kept rather than the caller's, so the singleton does not hold
        // on to an Activity.
        _context = context.getApplicationContext();
        _cacheValueMap = new HashMap<String, SphCacheValue>();

    }

    /**
     * Created lazily on the first call; the context passed to later calls is ignored.
     */
    public static SphAppSession getInstance(Context context) {
        if (_self == null) {
            _self = new SphAppSession(context);
        }

        return _self;
    }

    /**
     * Replaces any existing instance, which drops its in-memory map; stored preferences are left
     * as they are.
     */
    public static void init(Context context) {
        _self = new SphAppSession(context);
    }

    /**
     * Returns true when no usable Boolean is found under key, whether it is missing, expired,
     * fails validation or has another type.
     */
    public static boolean isFeedCacheExpired(String key) {
        return _self.getCachedValue(key, Boolean.class) == null;
    }

    /**
     * Stores Boolean.TRUE for 15 minutes in memory only, with no shared preference write.
     */
    public static void saveFeedCacheSession(String key) {
        _self.cacheValue(key, Boolean.TRUE, DEFAULT_EXPIRED_TIME_MILLIS);
    }

    public boolean cacheValue(String key, Object value, long expiredTimeMillis) {
        return cacheValue(key, value, expiredTimeMillis, false);
    }

    public boolean cacheValue(String key, Object value, boolean saveToStorage) {
        return cacheValue(key, value, 0, saveToStorage);
    }

    public boolean cacheValue(String key, Object value) {
        return cacheValue(key, value, 0, false);
    }

    public boolean cacheValue(String key, Object value, long expiredTimeMillis, Boolean saveToSharePreference) {
        return cacheValue(key, value, expiredTimeMillis, saveToSharePreference, null);
    }

    public boolean cacheValue(String key, Object value, long expiredTimeMillis, Boolean saveToSharePreference, String validation) {

        // A null value is written to shared preference as null and returns that result; the map is
        // not touched.
        if (value == null) {
            return SphSharedPreference.saveObjectToSharedPreference(_context, key, null);
        }

        SphCacheValue cacheValue = new SphCacheValue(key, value, expiredTimeMillis, saveToSharePreference, validation);
        // Replaces any earlier entry under the same key.
        _cacheValueMap.put(key, cacheValue);

        // The map entry stays even when persisting fails; a value that is not Serializable returns
        // false but is still cached in memory.
        if (saveToSharePreference) {
            if (value instanceof Serializable) {
                return SphSharedPreference.saveObjectToSharedPreference(_context, key, cacheValue);
            } else {
                Log.e(_tag, "Object[" + value.getClass().getName() +"] is not serializable. Not support to store it into SharedPreference");
                return false;
            }
        }

        return true;
    }

    /**
     * Installs a new map and wipes the whole shared preference, not only keys written here.
     */
    public void clearAll() {
        _cacheValueMap = new HashMap<String, SphCacheValue>();
        SphSharedPreference.clearSharedPreference(_context);
    }

    /**
     * First clears storage through the null-value path of cacheValue, then removes the memory
     * entry.
     */
    public void clearCacheValue(String key) {
        this.cacheValue(key, null, true);
        _cacheValueMap.remove(key);
    }

    /**
     * On a memory hit, an empty list yields null. On a miss, the list read from storage is
     * returned without being added to the map.
     */
    public <T> List<T> getCachedList(String key, Class<T> clazz) {
        if (_cacheValueMap.containsKey(key)) {
            SphCacheValue cachedValue = _cacheValueMap.get(key);
            if (cachedValue.isExpired()) {
                return null;
            }

            Object obj = cachedValue.getObj();
            if (obj != null && obj instanceof List) {

                List list = (List) obj;
                if (list.size() > 0) {
                    Object objInList = list.get(0);
                    Class classInList = objInList.getClass();

                    // Only the first element is checked; for example, a list of Strings requested
                    // with Integer.class returns null.
                    if (classInList.getName().equals(clazz.getName())) {
                        return (List<T>) list;
                    }
                }
            }
            return null;
        } else {
            List<T> list = SphSharedPreference.retrieveArrayListFromSharedPreference(_context, key, clazz);

            if (list == null) {
                clearCacheValue(key);
            }

            return list;
        }
    }

    public <T> T getCachedValue(String key, Class<T> clazz) {
        return getCachedValue(key, null, clazz);
    }

    public <T> T getCachedValue(String key, String validation, Class<T> clazz) {
        SphCacheValue cachedValue = null;

        T cache = null;

        if (_cacheValueMap.containsKey(key)) {
            cachedValue = _cacheValueMap.get(key);
        } else {
            // The stored entry is not put into the map, so each lookup that misses memory reads
            // storage again.
            cachedValue = SphSharedPreference.retrieveObjectFromSharedPreference(_context, key, SphCacheValue.class);
        }

        if (cachedValue == null) {
            return cache;
        }

        if (cachedValue.isExpired()) {
            return cache;
        }

        if (!cachedValue.isValid(validation)) {
            return cache;
        }

        Object obj = cachedValue.getObj();

        if (obj == null) {
            return null;
        }

        Class classInObj = obj.getClass();

        // Class names must match exactly; for example, an Integer stored here and requested as
        // Number.class returns null.
        if (classInObj.getName().equals(clazz.getName())) {
            cache = clazz.cast(obj);
        }

        return cache;
    }
}
