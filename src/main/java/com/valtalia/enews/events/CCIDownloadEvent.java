/*
 * A download event that carries issue and page details on top of the common event fields. Both
 * details are stored as given, and either may be null because nothing checks them.
 */
package com.valtalia.enews.events;

import java.util.Map;

/**
 * Model object representing a download event,
 * with issue and page information.
 */
@SuppressWarnings("unused")
public class CCIDownloadEvent extends CCIEventModel {

    /**
     * The name says publication, but the type is EventIssueInformation, and the accessor of the
     * same name returns this field.
     */
    public final EventIssueInformation eventPublicationInformation;
    public final EventPageInformation eventPageInformation;


    /**
     * The issue information comes before the page information in the argument list, and each is
     * assigned to its matching final field.
     */
    public CCIDownloadEvent(CCIEventContextEnum context, CCIEventActionEnum action,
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
