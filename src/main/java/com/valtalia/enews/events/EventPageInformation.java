package com.valtalia.enews.events;

/**
 * The page an event happened on: its section, layout desk, id, page number and name.
 */
public class EventPageInformation {

    public final String mSection;
    public final String mLayoutDesk;
    public final String mPageId;
    public final String mPage;
    public final String mName;

    public EventPageInformation(String mSection, String mLayoutDesk, String mPageId, String mPage, String mName) {
        this.mSection = mSection;
        this.mLayoutDesk = mLayoutDesk;
        this.mPageId = mPageId;
        this.mPage = mPage;
        this.mName = mName;
    }
}
