/*
 * A page event that carries the issue information and page details for the page concerned, in
 * addition to the common event fields. Either detail may be null, since nothing checks them.
 */
package com.valtalia.enews.events;

import java.util.Map;

/**
 * Includes the page information when such information is available
 */
public class CCIPageEvent extends CCIEventModel {

    /**
     * The name says publication, but the type is EventIssueInformation. Callers reach it through
     * the accessor of the same name.
     */
    public final EventIssueInformation eventPublicationInformation;
    public final EventPageInformation eventPageInformation;


    /**
     * The issue information comes before the page information, and both are stored by reference as
     * given.
     */
    public CCIPageEvent(CCIEventContextEnum context, CCIEventActionEnum action,
                        String label, float value, Map<String, String> extraInfo,
                        EnvironmentInformation environmentInformation, EventIssueInformation eventPublicationInformation,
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
