/*
 * An analytics event for an archive search, which adds the search term, the result count and the
 * date range to the common event fields.
 */
package com.valtalia.enews.events;

import java.util.Map;

/**
 * Model Object representing an archival search event
 */
public class CCIArchiveSearchEvent extends CCIEventModel {

    /**
     * The dates are stored exactly as the caller gives them, with no parsing or range check.
     */
    public final String searchFromDate, searchToDate, searchTerm;
    public final int searchResult;

    /**
     * The search term and result count come before the from and to dates in the argument list.
     * This order differs from the order of the field declarations, so callers must follow the
     * parameters.
     */
    public CCIArchiveSearchEvent(CCIEventContextEnum context, CCIEventActionEnum action,
                                 String label, float value, Map<String, String> extraInfo,
                                 EnvironmentInformation environmentInformation,
                                 String searchTerm, int searchResult,
                                 String searchFromDate, String searchToDate) {
        // The common context, action, label, value, extra info and environment are stored by the
        // base class before the search fields are set.
        super(context, action, label, value, extraInfo, environmentInformation);
        this.searchTerm = searchTerm;
        this.searchResult = searchResult;
        this.searchFromDate = searchFromDate;
        this.searchToDate = searchToDate;
    }

    public String searchFromDate() {
        return searchFromDate;
    }

    public int searchResult() {
        return searchResult;
    }

    public String searchTerm() {
        return searchTerm;
    }

    public String searchToDate() {
        return searchToDate;
    }
}
