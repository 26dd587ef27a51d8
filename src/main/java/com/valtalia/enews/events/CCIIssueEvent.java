/*
 * An issue-level event that adds issue information, and optionally page information, to the common
 * event fields. The shorter constructor delegates to the longer one, so both paths store their
 * fields in one place.
 */
package com.valtalia.enews.events;

import java.util.Map;

/**
 * Model Object representing issue events
 */
public class CCIIssueEvent extends CCIEventModel {

    public final EventIssueInformation eventIssueInformation;

    public final EventPageInformation eventPageInformation;

    public CCIIssueEvent(CCIEventContextEnum context, CCIEventActionEnum action,
                         String label, float value, Map<String, String> extraInfo,
                         EnvironmentInformation environmentInformation,
                         EventIssueInformation eventIssueInformation) {
        // The shorter constructor passes null for the page information, so getEventPageInformation
        // returns null for events built through it.
        this(context, action, label, value, extraInfo, environmentInformation, eventIssueInformation, null);
    }

    public EventIssueInformation eventIssueInformation() {
        return eventIssueInformation;
    }

    /**
     * Unlike the other accessors of this event, this one carries the get prefix. It returns null
     * when the seven-argument constructor was used.
     */
    public EventPageInformation getEventPageInformation() {
        return eventPageInformation;
    }

    /**
     * This full constructor lets the base class store the common fields first, then assigns both
     * info fields without null checks.
     */
    public CCIIssueEvent(CCIEventContextEnum context, CCIEventActionEnum action,
                         String label, float value, Map<String, String> extraInfo,
                         EnvironmentInformation environmentInformation,
                         EventIssueInformation eventIssueInformation, EventPageInformation eventPageInformation) {
        super(context, action, label, value, extraInfo, environmentInformation);
        this.eventIssueInformation = eventIssueInformation;
        this.eventPageInformation = eventPageInformation;
    }
}
