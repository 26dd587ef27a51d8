package com.selsadex.foundationkitandroid.utils.parsingmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An author of an article record as parsed by Gson.
 */
public class JsonAuthor implements Serializable {

    private int id;

    private String name;

    @SerializedName("author_designation")
    private String authorDesignation;

    @SerializedName("author_email")
    private String authorEmail;

    private String location;

    private String description;

    @SerializedName("photo_url")
    private String photoUrl;

    @SerializedName("twitter_handler")
    private String twitterHandler;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuthorDesignation() {
        return authorDesignation;
    }

    public String getAuthorEmail() {
        return authorEmail;
    }

    public String getLocation() {
        return location;
    }

    public String getDescription() {
        return description;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getTwitterHandler() {
        return twitterHandler;
    }
}
