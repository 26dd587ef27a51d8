/*
 * Gson data holder for a child entry listed under a JsonSection's "subsections" key, sharing its
 * section, feed, section_id, level, view_type and metadata keys but having no children of its own.
 */
package com.selsadex.foundationkitandroid.utils.sectionparsingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JsonSubSection {
    @SerializedName("section")
    @Expose
    private String section;
    @SerializedName("feed")
    @Expose
    private String feed;
    @SerializedName("section_id")
    @Expose
    private Integer sectionId;
    /**
     * level and sectionId are boxed Integers that stay null when absent; a JSON value such as 2.5
     * is not a valid int, and Gson fails the whole parse on it.
     */
    @SerializedName("level")
    @Expose
    private Integer level;
    @SerializedName("view_type")
    @Expose
    private String viewType;
    /**
     * Untyped, so nested JSON arrives as Gson's own map and list objects, with numbers as Double.
     */
    @SerializedName("metadata")
    @Expose
    private Object metadata;

    public String getFeed() {
        return feed;
    }

    public Integer getLevel() {
        return level;
    }

    public Object getMetadata() {
        return metadata;
    }

    public String getSection() {
        return section;
    }

    public Integer getSectionId() {
        return sectionId;
    }

    public String getViewType() {
        return viewType;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMetadata(Object metadata) {
        this.metadata = metadata;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSectionId(Integer sectionId) {
        this.sectionId = sectionId;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
