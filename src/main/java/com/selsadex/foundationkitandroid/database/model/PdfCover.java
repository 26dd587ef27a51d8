/*
 * Maps one PDF cover record from JSON through Gson. The SerializedName annotations bind JSON keys
 * such as pub_date and fileRank to the m-prefixed fields. serviceCode carries no annotation, so
 * Gson matches it by its field name under whatever naming policy it is configured with, and
 * callers can also set it directly. No constructor is declared, so the implicit no-argument one is
 * used.
 */
package com.selsadex.foundationkitandroid.database.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PdfCover implements Serializable {

    @SerializedName("pub_date")
    private String mPubDate;
    @SerializedName("cover")
    private String mCover;
    @SerializedName("id")
    private String mId;
    @SerializedName("name")
    private String mName;
    /**
     * Read as an int, and it stays 0 when the key is absent from the JSON.
     */
    @SerializedName("fileRank")
    private int mFileRank;
    private String serviceCode;

    public String getCover() {
        return mCover;
    }

    public int getFileRank() {
        return mFileRank;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getPubDate() {
        return mPubDate;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setCover(String aCover) {
        mCover = aCover;
    }

    public void setFileRank(int aFileRank) {
        mFileRank = aFileRank;
    }

    public void setId(String aId) {
        mId = aId;
    }

    public void setName(String aName) {
        mName = aName;
    }

    public void setPubDate(String aPubDate) {
        mPubDate = aPubDate;
    }

    public void setServiceCode(String aServiceCode) {
        serviceCode = aServiceCode;
    }
}
