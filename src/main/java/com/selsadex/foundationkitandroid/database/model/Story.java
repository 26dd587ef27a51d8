/*
 * Holds one story tag attached to an article: an English name, a code, a weight, and the owning
 * article id. The weight is kept as the given string, so comparing weights as numbers needs
 * parsing by the caller. There is no equals override, so two Stories with the same code are still
 * distinct objects.
 */
package com.selsadex.foundationkitandroid.database.model;

import java.io.Serializable;

public class Story implements Serializable {
    private String mArticleId;
    private String mNameEn;
    private String mCode;
    private String mWeight;

    public Story() {
    }

    public String getArticleId() {
        return mArticleId;
    }

    public String getCode() {
        return mCode;
    }

    public String getNameEn() {
        return mNameEn;
    }

    public String getWeight() {
        return mWeight;
    }

    public void setArticleId(String aArticleId) {
        mArticleId = aArticleId;
    }

    public void setCode(String aCode) {
        mCode = aCode;
    }

    public void setNameEn(String aNameEn) {
        mNameEn = aNameEn;
    }

    public void setWeight(String aWeight) {
        mWeight = aWeight;
    }

    @Override
    public String toString() {
        // Labels all four fields on one line, with the weight placed before the name and code.
        return " mArticleId : " + mArticleId + " mWeight : " + mWeight +
                " mNameEn : " + mNameEn +
                " mCode : " + mCode;
    }
}
