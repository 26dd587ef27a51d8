package com.selsadex.foundationkitandroid.utils.parsingmodel;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JsonPhotoGallery implements Serializable {

    @Expose
    private String caption;
    @Expose
    private String copyright;
    @Expose
    private String credit;
    @Expose
    private String filename;
    /**
     * Kept as a String, as is width. Gson also accepts a JSON number here and stores its text, so
     * 640 arrives as "640". Parse it before doing arithmetic.
     */
    @Expose
    private String height;
    /**
     * Integer, null when absent. Unboxing a missing id or weight throws NullPointerException.
     */
    @Expose
    private Integer id;
    /**
     * Starts empty so iteration works without the key; an explicit JSON null replaces it with
     * null. Gson builds each Image_ from one array entry.
     */
    @Expose
    private List<Image_> image = new ArrayList<Image_>();
    @Expose
    private String large;
    @Expose
    private String rotator;
    @Expose
    private String square;
    @Expose
    private String thumbnail;
    @Expose
    private Integer weight;
    @Expose
    private String width;

    /**
     * 
     * @return The caption
     */
    public String getCaption() {
        return caption;
    }

    /**
     * 
     * @return The copyright
     */
    public String getCopyright() {
        return copyright;
    }

    /**
     * 
     * @return The credit
     */
    public String getCredit() {
        return credit;
    }

    /**
     * 
     * @return The filename
     */
    public String getFilename() {
        return filename;
    }

    /**
     * 
     * @return The height
     */
    public String getHeight() {
        return height;
    }

    /**
     * 
     * @return The id
     */
    public Integer getId() {
        return id;
    }

    /**
     * 
     * @return The image
     */
    public List<Image_> getImage() {
        return image;
    }

    /**
     * 
     * @return The large
     */
    public String getLarge() {
        return large;
    }

    /**
     * 
     * @return The rotator
     */
    public String getRotator() {
        return rotator;
    }

    /**
     * 
     * @return The square
     */
    public String getSquare() {
        return square;
    }

    /**
     * 
     * @return The thumbnail
     */
    public String getThumbnail() {
        return thumbnail;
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
     * @return The width
     */
    public String getWidth() {
        return width;
    }

    /**
     * 
     * @param caption
     *            The caption
     */
    public void setCaption(String caption) {
        this.caption = caption;
    }

    /**
     * 
     * @param copyright
     *            The copyright
     */
    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    /**
     * 
     * @param credit
     *            The credit
     */
    public void setCredit(String credit) {
        this.credit = credit;
    }

    /**
     * 
     * @param filename
     *            The filename
     */
    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * 
     * @param height
     *            The height
     */
    public void setHeight(String height) {
        this.height = height;
    }

    /**
     * 
     * @param id
     *            The id
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * 
     * @param image
     *            The image
     */
    public void setImage(List<Image_> image) {
        this.image = image;
    }

    /**
     * 
     * @param large
     *            The large
     */
    public void setLarge(String large) {
        this.large = large;
    }

    /**
     * 
     * @param rotator
     *            The rotator
     */
    public void setRotator(String rotator) {
        this.rotator = rotator;
    }

    /**
     * 
     * @param square
     *            The square
     */
    public void setSquare(String square) {
        this.square = square;
    }

    /**
     * 
     * @param thumbnail
     *            The thumbnail
     */
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * 
     * @param weight
     *            The weight
     */
    public void setWeight(Integer weight) {
        this.weight = weight;
    }

    /**
     * 
     * @param width
     *            The width
     */
    public void setWidth(String width) {
        this.width = width;
    }

}
