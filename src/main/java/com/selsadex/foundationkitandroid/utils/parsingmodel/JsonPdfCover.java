package com.selsadex.foundationkitandroid.utils.parsingmodel;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class JsonPdfCover implements Serializable {

    @Expose
    private String cover;
    /**
     * Defaults to 0 when the key is absent. An explicit JSON null still overwrites it with null,
     * so getFileRank can return null.
     */
    @Expose
    private Integer fileRank = 0;
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private String pub_date;

    /**
     * 
     * @return The cover
     */
    public String getCover() {
        return cover;
    }

    /**
     * 
     * @return The fileRank
     */
    public Integer getFileRank() {
        return fileRank;
    }

    /**
     * 
     * @return The id
     */
    public String getId() {
        return id;
    }

    /**
     * 
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @return The pub_date
     */
    public String getPub_date() {
        return pub_date;
    }

    /**
     * 
     * @param cover
     *            The cover
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * 
     * @param fileRank
     *            The fileRank
     */
    public void setFileRank(Integer fileRank) {
        this.fileRank = fileRank;
    }

    /**
     * 
     * @param id
     *            The id
     */
    public void setId(String id) {
        this.id = id;
    }

    /**
     * 
     * @param name
     *            The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @param pub_date
     *            The pub_date
     */
    public void setPub_date(String pub_date) {
        this.pub_date = pub_date;
    }

}
