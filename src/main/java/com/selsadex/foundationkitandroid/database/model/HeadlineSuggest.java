/*
 * Pairs an article id with a string metadata map that starts empty and grows through addMetaData.
 * setMetaData swaps in the caller's map object, and later additions go into that map.
 */
package com.selsadex.foundationkitandroid.database.model;

import java.io.Serializable;
import java.util.HashMap;

public class HeadlineSuggest implements Serializable {
    private String mArticleId;
    private HashMap<String, String> mMetaData = new HashMap<>();

    public HeadlineSuggest() {
    }

    /**
     * Adding a key that is already present overwrites its earlier value, because HashMap.put keeps
     * one value per key.
     */
    public void addMetaData(String aKey, String aValue) {
        mMetaData.put(aKey, aValue);
    }

    public String getArticleId() {
        return mArticleId;
    }

    public HashMap<String, String> getMetaData() {
        return mMetaData;
    }

    public void setArticleId(String aArticleId) {
        mArticleId = aArticleId;
    }

    public void setMetaData(HashMap<String, String> aMetaData) {
        mMetaData = aMetaData;
    }

    @Override
    public String toString() {
        return " mArticleId : " + mArticleId +
                " \n mMetaData : " + mMetaData;
    }
}
