/*
 * Wraps the list found under the JSON key section. The list starts empty, so a missing key yields
 * an empty list, while setSection may store null.
 */
package com.selsadex.foundationkitandroid.utils.parsingmodel;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class JsonSection implements Serializable {

    @Expose
    private List<JsonSection_> section = new ArrayList<JsonSection_>();

    /**
     * 
     * @return The section
     */
    public List<JsonSection_> getSection() {
        return section;
    }

    /**
     * 
     * @param section
     *            The section
     */
    public void setSection(List<JsonSection_> section) {
        this.section = section;
    }

}
