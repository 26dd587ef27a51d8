package com.selsadex.foundationkitandroid.utils.sectionparsingmodel;

import java.io.Serializable;
import java.util.List;

/**
 * A print edition's day as parsed by Gson: its date, weekday and section names.
 */
public class JsonPrintSection implements Serializable {

    private String date;

    private String day;

    private List<String> subsections;

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public List<String> getSubsections() {
        return subsections;
    }
}
