package com.selsadex.foundationkitandroid.preferences;

import java.io.Serializable;

/**
 * A cached session value: it expires expiredTimeMillis after it was made (never when that is 0)
 * and, when it was made with a validation string, is valid only for that same string.
 */
public class SphCacheValue implements Serializable {

    private final String key;
    private final Object obj;
    private final long createdTimeMillis;
    private final long expiredTimeMillis;
    private final Boolean saveToSharePreference;
    private final String validation;

    public SphCacheValue(String key, Object obj, long expiredTimeMillis, Boolean saveToSharePreference, String validation) {
        this.key = key;
        this.obj = obj;
        this.createdTimeMillis = System.currentTimeMillis();
        this.expiredTimeMillis = expiredTimeMillis;
        this.saveToSharePreference = saveToSharePreference;
        this.validation = validation;
    }

    public Object getObj() {
        return obj;
    }

    public boolean isExpired() {
        return expiredTimeMillis > 0 && System.currentTimeMillis() > createdTimeMillis + expiredTimeMillis;
    }

    public boolean isValid(String validation) {
        return this.validation == null || this.validation.equals(validation);
    }
}
