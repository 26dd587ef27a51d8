package com.selsadex.foundationkitandroid.utils.parsingmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One search hit of a result page as parsed by Gson: the index and type it comes from and the article record.
 */
public class Hit implements Serializable {

    @SerializedName("_index")
    private String index;

    @SerializedName("_type")
    private String type;

    @SerializedName("_source")
    private Source source;

    public String getIndex() {
        return index;
    }

    public String getType() {
        return type;
    }

    public Source getSource() {
        return source;
    }
}
