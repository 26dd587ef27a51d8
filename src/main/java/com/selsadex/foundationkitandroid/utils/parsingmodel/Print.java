package com.selsadex.foundationkitandroid.utils.parsingmodel;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Print placement fields read from keys equal to the field names. The numbers are boxed Integers
 * that stay null when their key is missing, so unboxing page, priority or weight without a null
 * check throws NullPointerException.
 */
public class Print implements Serializable {

    @Expose
    private String edition;
    @Expose
    private Integer page;
    @Expose
    private Integer priority;
    @Expose
    private Integer weight;

    /**
     * 
     * @return The edition
     */
    public String getEdition() {
        return edition;
    }

    /**
     * 
     * @return The page
     */
    public Integer getPage() {
        return page;
    }

    /**
     * 
     * @return The priority
     */
    public Integer getPriority() {
        return priority;
    }

    /**
     * 
     * @return The weight
     */
    public Integer getWeight() {
        return weight;
    }

    /**
     * 
     * @param edition
     *            The edition
     */
    public void setEdition(String edition) {
        this.edition = edition;
    }

    /**
     * 
     * @param page
     *            The page
     */
    public void setPage(Integer page) {
        this.page = page;
    }

    /**
     * 
     * @param priority
     *            The priority
     */
    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * 
     * @param weight
     *            The weight
     */
    public void setWeight(Integer weight) {
        this.weight = weight;
    }

}
