/*
 * Carries prime-news data for one article: mIsPrime plus two ordering values. All of them are
 * stored as strings exactly as given, with no parsing or checking. Because the orders are strings,
 * any caller that sorts by them must convert them itself, since text order puts "10" before "9".
 */
package com.selsadex.foundationkitandroid.database.model;

import java.io.Serializable;

public class PrimeNews implements Serializable {

    private String mArticleId;
    private String mIsPrime;
    private String mChinaOrder;
    private String mSingaporeOrder;

    public PrimeNews() {
    }

    public String getArticleId() {
        return mArticleId;
    }

    public String getChinaOrder() {
        return mChinaOrder;
    }

    public String getIsPrime() {
        return mIsPrime;
    }

    public String getSingaporeOrder() {
        return mSingaporeOrder;
    }

    public void setArticleId(String aArticleId) {
        mArticleId = aArticleId;
    }

    public void setChinaOrder(String aChinaOrder) {
        mChinaOrder = aChinaOrder;
    }

    public void setIsPrime(String aIsPrime) {
        mIsPrime = aIsPrime;
    }

    public void setSingaporeOrder(String aSingaporeOrder) {
        mSingaporeOrder = aSingaporeOrder;
    }

    @Override
    public String toString() {
        return " mArticleId : " + mArticleId + " mIsPrime : " + mIsPrime +
                " mChinaOrder : " + mChinaOrder +
                " mSingaporeOrder : " + mSingaporeOrder;
    }
}
