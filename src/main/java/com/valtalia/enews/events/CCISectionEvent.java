/*
 * A section event that adds issue and page details to the common event fields. It is built once
 * through its constructor and read through two accessors.
 */
package com.valtalia.enews.events;

import java.util.Map;

/**
 * Model object representing section events,
 * with issue and page information.
 */
public class CCISectionEvent extends CCIEventModel {

    /**
     * The name says publication, but the type is EventIssueInformation, which matches the download
     * and page events.
     */
    public final EventIssueInformation eventPublicationInformation;

    public final EventPageInformation eventPageInformation;


    /**
     * The last two arguments are issue information and then page information. Neither is checked
     * for null, so the accessors may return null.
     */
    public CCISectionEvent(CCIEventContextEnum context, CCIEventActionEnum action,
                           String label, float value, Map<String, String> extraInfo,
                           EnvironmentInformation environmentInformation,
                           EventIssueInformation eventPublicationInformation,
                           EventPageInformation eventPageInformation) {
        super(context, action, label, value, extraInfo, environmentInformation);
        this.eventPublicationInformation = eventPublicationInformation;
        this.eventPageInformation = eventPageInformation;
    }

    public EventPageInformation eventPageInformation() {
        return eventPageInformation;
    }

    public EventIssueInformation eventPublicationInformation() {
        return eventPublicationInformation;
    }
}
