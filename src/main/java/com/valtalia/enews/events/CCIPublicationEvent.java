package com.valtalia.enews.events;

import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class CCIPublicationEvent extends CCIEventModel {

    /* Information about the publication of the event */
    public final EventIssueInformation eventPublicationInformation;


    /**
     * Carries the publication's EventIssueInformation, as the download, page and section events
     * do. The constructor performs no null check.
     */
    public CCIPublicationEvent(CCIEventContextEnum context, CCIEventActionEnum action,
                               String label, float value, Map<String, String> extraInfo,
                               EnvironmentInformation environmentInformation,
                               EventIssueInformation eventPublicationInformation) {
        super(context, action, label, value, extraInfo, environmentInformation);
        this.eventPublicationInformation = eventPublicationInformation;
    }

    public EventIssueInformation eventPublicationInformation() {
        return eventPublicationInformation;
    }
}
