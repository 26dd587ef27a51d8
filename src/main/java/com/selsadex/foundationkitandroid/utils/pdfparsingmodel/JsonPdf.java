/*
 * Gson data holder for one PDF entry, read from the JSON keys cover, fileRank, id, name, secure
 * and title; all six are strings and stay null when their key is absent.
 */
package com.selsadex.foundationkitandroid.utils.pdfparsingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonPdf {
    @SerializedName("cover")
    @Expose
    private String cover;
    /**
     * Rank is text, so comparing two ranks as strings puts "10" before "9"; parse them before
     * sorting numerically.
     */
    @SerializedName("fileRank")
    @Expose
    private String fileRank;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Gson's String adapter accepts JSON booleans and numbers here, so true arrives as "true" and
     * 1 as "1"; callers must parse the text.
     */
    @SerializedName("secure")
    @Expose
    private String secure;
    @SerializedName("title")
    @Expose
    private String title;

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

    public String getSecure() {
        return secure;
    }

    public String getTitle() {
        return title;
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

    public void setSecure(String secure) {
        this.secure = secure;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
