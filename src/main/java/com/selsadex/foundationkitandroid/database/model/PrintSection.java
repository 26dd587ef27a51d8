/*
 * Describes a print section for one day: a day string, a date string and a list of subsection
 * names. The list is null until setSubsections stores the caller's list reference.
 */
package com.selsadex.foundationkitandroid.database.model;

import java.io.Serializable;
import java.util.List;

public class PrintSection implements Serializable {

    private String day;
    private String date;
    private List<String> subsections;

    public PrintSection() {
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public List<String> getSubsections() {
        return subsections;
    }

    public void setDate(String aDate) {
        date = aDate;
    }

    public void setDay(String aDay) {
        day = aDay;
    }

    public void setSubsections(List<String> aSubsections) {
        subsections = aSubsections;
    }

    /**
     * Puts each of the three values on its own line. The subsections appear through the list's own
     * toString, for example [A, B].
     */
    @Override
    public String toString() {
        return " day : " + day + " \n date : " + date + " \n subsections : " + subsections.toString();
    }
}
