/*
 * Generic Gson envelope that pairs a publication date string and a type string with a list of
 * items of type T.
 */
package com.zb.sph.app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataWrapper<T> {
    @SerializedName("publicationDate")
    private String publicationDate;
    @SerializedName("type")
    private String type;
    /**
     * Gson fills this list with real T objects only when it parses with a TypeToken naming the
     * concrete T; parsed with the raw class, the elements come back as maps.
     */
    @SerializedName("data")
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public String getType() {
        return type;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // The data part prints through each element's own toString.
        return "DataWrapper{" +
                "publicationDate='" + publicationDate + '\'' +
                ", type='" + type + '\'' +
                ", data=" + data +
                '}';
    }
}
