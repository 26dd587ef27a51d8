/*
 * Holds a code, an English name and a weight parsed by Gson. Only nameEn has @SerializedName,
 * which maps it from name_en; code and weight are read from keys equal to their field names.
 */
package com.selsadex.foundationkitandroid.utils.parsingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Storythread implements Serializable {

    @Expose
    private String code;
    @SerializedName("name_en")
    @Expose
    private String nameEn;
    /**
     * weight is kept as a String, so a JSON number such as 5 arrives as "5", and ordering by
     * weight needs parsing first.
     */
    @Expose
    private String weight;

    /**
     * 
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * 
     * @return The nameEn
     */
    public String getNameEn() {
        return nameEn;
    }

    /**
     * 
     * @return The weight
     */
    public String getWeight() {
        return weight;
    }

    /**
     * 
     * @param code
     *            The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @param nameEn
     *            The name_en
     */
    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    /**
     * 
     * @param weight
     *            The weight
     */
    public void setWeight(String weight) {
        this.weight = weight;
    }

}
