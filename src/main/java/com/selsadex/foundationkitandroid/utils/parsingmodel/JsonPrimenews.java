/*
 * Holds three string values that Gson reads from is_prime, china_order and singapore_order, with
 * only getters and setters; a missing key leaves its field null.
 */
package com.selsadex.foundationkitandroid.utils.parsingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class JsonPrimenews implements Serializable {

    @SerializedName("china_order")
    @Expose
    private String chinaOrder;
    /**
     * All three fields are Strings, so Gson turns a JSON number or boolean into text: 3 becomes
     * "3" and true becomes "true". Callers compare or parse text, not numbers.
     */
    @SerializedName("is_prime")
    @Expose
    private String isPrime;
    @SerializedName("singapore_order")
    @Expose
    private String singaporeOrder;

    /**
     *
     * @return
     * The chinaOrder
     */
    public String getChinaOrder() {
        return chinaOrder;
    }

    /**
     *
     * @return
     * The isPrime
     */
    public String getIsPrime() {
        return isPrime;
    }

    /**
     *
     * @return
     * The singaporeOrder
     */
    public String getSingaporeOrder() {
        return singaporeOrder;
    }

    /**
     *
     * @param chinaOrder
     * The china_order
     */
    public void setChinaOrder(String chinaOrder) {
        this.chinaOrder = chinaOrder;
    }

    /**
     *
     * @param isPrime
     * The is_prime
     */
    public void setIsPrime(String isPrime) {
        this.isPrime = isPrime;
    }

    /**
     *
     * @param singaporeOrder
     * The singapore_order
     */
    public void setSingaporeOrder(String singaporeOrder) {
        this.singaporeOrder = singaporeOrder;
    }

}
