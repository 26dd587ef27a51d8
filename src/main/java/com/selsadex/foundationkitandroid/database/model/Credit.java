/*
 * Holds one credit line for an article: a name, a type string and the owning article id. It is a
 * Serializable bean with no equals override, so two Credits compare by reference.
 */
package com.selsadex.foundationkitandroid.database.model;

import java.io.Serializable;

public class Credit implements Serializable {
    private String mArticleId;
    private String mName;
    private String mType;

    public Credit() {
    }

    public String getArticleId() {
        return mArticleId;
    }

    public String getName() {
        return mName;
    }

    public String getType() {
        return mType;
    }

    public void setArticleId(String aArticleId) {
        mArticleId = aArticleId;
    }

    public void setName(String aName) {
        mName = aName;
    }

    public void setType(String aType) {
        mType = aType;
    }
}
