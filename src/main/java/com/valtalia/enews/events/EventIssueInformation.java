/*
 * An immutable holder of issue and publication details for the events, made up of nine strings
 * that are set once in the constructor. It has no accessors or toString, so callers read the
 * public final fields directly.
 */
package com.valtalia.enews.events;

@SuppressWarnings("unused")
public class EventIssueInformation {

    public final String mEditionCont;
    public final String mIssueName;
    public final String mIssueInternalId;
    public final String mPublicationDate;
    public final String mPublicationDirectory;
    public final String mPublicationId;
    public final String mPublicationName;
    public final String mUrl;
    public final String mZoneCont;

    /**
     * The parameter order is name, issue name, zone, edition, date, URL, publication id, directory
     * and internal id. This order differs from the order of the field declarations, so callers
     * must follow the parameters. None of the values is checked.
     */
    public EventIssueInformation(String mPublicationName, String mIssueName, String mZoneCont,
                                 String mEditionCont, String mPublicationDate,
                                 String mUrl, String mPublicationId,
                                 String mPublicationDirectory, String mIssueInternalId) {
        this.mPublicationName = mPublicationName;
        this.mIssueName = mIssueName;
        this.mZoneCont = mZoneCont;
        this.mEditionCont = mEditionCont;
        this.mPublicationDate = mPublicationDate;
        this.mUrl = mUrl;
        this.mPublicationId = mPublicationId;
        this.mPublicationDirectory = mPublicationDirectory;
        this.mIssueInternalId = mIssueInternalId;
    }
}
