package com.selsadex.foundationkitandroid.database.model.pdf;

/**
 * One page PDF of a print section of a given date; parentId is its section's id.
 */
public class Pdf {

    private String parentId;

    private String cover;

    private String fileRank;

    private String id;

    private String name;

    private String date;

    private String title;

    private String secure;

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFileRank() {
        return fileRank;
    }

    public void setFileRank(String fileRank) {
        this.fileRank = fileRank;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSecure() {
        return secure;
    }

    public void setSecure(String secure) {
        this.secure = secure;
    }
}
