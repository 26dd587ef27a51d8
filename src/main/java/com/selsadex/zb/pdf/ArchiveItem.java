/*
 * Holds three strings for one archived paper: its paper date, a date for display and its size on
 * the SD card. Each starts with a fixed placeholder text until set, and no parsing or checking is
 * done.
 */
package com.selsadex.zb.pdf;

public class ArchiveItem {

    private String paperDate = "not set";

    private String displayDate = "not set";

    private String sizeOnSdCard = "0";

    public String getPaperDate() {
        return paperDate;
    }

    public void setPaperDate(String paperDate) {
        this.paperDate = paperDate;
    }

    public String getSizeOnSdCard() {
        return sizeOnSdCard;
    }

    public void setSizeOnSdCard(String sizeOnSdCard) {
        this.sizeOnSdCard = sizeOnSdCard;
    }

    public String getDisplayDate() {
        return displayDate;
    }

    public void setDisplayDate(String displayDate) {
        this.displayDate = displayDate;
    }
}
