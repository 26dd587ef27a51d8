/*
 * Holds one page of a paged result read from JSON by Gson: the current page number, the total page
 * count, a link to the next page and the hits on this page. @SerializedName binds each snake_case
 * key to its field, and @Expose keeps every field when Gson skips unexposed ones.
 */
package com.selsadex.foundationkitandroid.utils.parsingmodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Container implements Serializable {

    @SerializedName("current_page")
    @Expose
    private Integer currentPage;
    /**
     * hits starts as an empty list, so JSON without a "hits" key gives an empty list rather than
     * null. getHits returns this same list object, so a caller's changes to it show up here.
     */
    @Expose
    private List<Hit> hits = new ArrayList<Hit>();
    /**
     * Typed as Object, so Gson keeps whatever JSON value arrives: a number comes back as a Double,
     * and a missing key leaves null.
     */
    @SerializedName("max_score")
    @Expose
    private Object maxScore;
    @SerializedName("next_page_link")
    @Expose
    private String nextPageLink;
    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;

    /**
     *
     * @return
     * The currentPage
     */
    public Integer getCurrentPage() {
        return currentPage;
    }

    /**
     *
     * @return
     * The hits
     */
    public List<Hit> getHits() {
        return hits;
    }

    /**
     *
     * @return
     * The maxScore
     */
    public Object getMaxScore() {
        return maxScore;
    }

    /**
     *
     * @return
     * The nextPageLink
     */
    public String getNextPageLink() {
        return nextPageLink;
    }

    /**
     *
     * @return
     * The totalPages
     */
    public Integer getTotalPages() {
        return totalPages;
    }

    /**
     *
     * @param currentPage
     * The current_page
     */
    public void setCurrentPage(Integer currentPage) {
        this.currentPage = currentPage;
    }

    /**
     *
     * @param hits
     * The hits
     */
    public void setHits(List<Hit> hits) {
        this.hits = hits;
    }

    /**
     *
     * @param maxScore
     * The max_score
     */
    public void setMaxScore(Object maxScore) {
        this.maxScore = maxScore;
    }

    /**
     *
     * @param nextPageLink
     * The next_page_link
     */
    public void setNextPageLink(String nextPageLink) {
        this.nextPageLink = nextPageLink;
    }

    /**
     *
     * @param totalPages
     * The total_pages
     */
    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

}
