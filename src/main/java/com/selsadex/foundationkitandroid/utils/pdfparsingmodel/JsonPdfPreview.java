/*
 * Gson data holder for a preview of a PDF, with the same cover, fileRank, id and name keys as
 * JsonPdf but no secure or title; every field is a string that stays null when absent.
 */
package com.selsadex.foundationkitandroid.utils.pdfparsingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonPdfPreview {
    @SerializedName("cover")
    @Expose
    private String cover;
    @SerializedName("fileRank")
    @Expose
    private String fileRank;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getCover() {
        return cover;
    }

    public String getFileRank() {
        return fileRank;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFileRank(String fileRank) {
        this.fileRank = fileRank;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
