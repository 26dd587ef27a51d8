/*
 * Gson data holder for one entry of a section listing: a title, feed, URL, numeric id and level, a
 * view type, a playlist id, free-form metadata and a nested list of JsonSubSection entries. Those
 * children repeat most of these keys but carry no URL, playlist id or children of their own.
 */
package com.selsadex.foundationkitandroid.utils.sectionparsingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class JsonSection {
    @SerializedName("section")
    @Expose
    private String section;
    @SerializedName("feed")
    @Expose
    private String feed;
    @SerializedName("section_url")
    @Expose
    private String sectionUrl;
    /**
     * Boxed Integer rather than int, so a missing or null section_id reads back as null, and
     * unboxing that into an int throws NullPointerException.
     */
    @SerializedName("section_id")
    @Expose
    private Integer sectionId;
    @SerializedName("level")
    @Expose
    private Integer level;
    @SerializedName("view_type")
    @Expose
    private String viewType;
    @SerializedName("subsections")
    @Expose
    private List<JsonSubSection> subsections = new ArrayList<JsonSubSection>();
    @SerializedName("sectionPlaylistID")
    @Expose
    private String sectionPlaylistID;
    /**
     * Typed as Object, so Gson builds whatever the JSON holds: a map for an object, a list for an
     * array, a Double for any number, a String or a Boolean.
     */
    @SerializedName("metadata")
    @Expose
    private Object metadata;

    public String getFeed() {
        return feed;
    }

    /**
     * Gson fills the field through its annotation, not through this accessor, so the accessor name
     * can differ from the "subsections" key; it returns the live list.
     */
    public List<JsonSubSection> getJsonSubSections() {
        return subsections;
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

    public String getSectionPlaylistID() {
        return sectionPlaylistID;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    public String getViewType() {
        return viewType;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public void setJsonSubSections(List<JsonSubSection> subsections) {
        this.subsections = subsections;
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

    public void setSectionPlaylistID(String sectionPlaylistID) {
        this.sectionPlaylistID = sectionPlaylistID;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }
}
