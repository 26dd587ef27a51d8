package com.valtalia.enews.events;

import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class CCIPublicationEvent extends CCIEventModel {

    /* Information about the publication of the event */
    public final EventPublicationInformation eventPublicationInformation;


    /**
     * Carries EventPublicationInformation, unlike the download, page and section events, which
     * take EventIssueInformation. The constructor performs no null check.
     */
    public CCIPublicationEvent(CCIEventContextEnum context, CCIEventActionEnum action,
                               String label, float value, Map<String, String> extraInfo,
                               EnvironmentInformation environmentInformation,
                               EventPublicationInformation eventPublicationInformation) {
        super(context, action, label, value, extraInfo, environmentInformation);
        this.eventPublicationInformation = eventPublicationInformation;
    }

    public EventPublicationInformation eventPublicationInformation() {
        return eventPublicationInformation;
    }
}
