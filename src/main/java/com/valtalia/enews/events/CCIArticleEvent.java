/*
 * Carries one analytics event about an article. The context, action, label, value, extras and
 * environment go to CCIEventModel. This class adds the issue and page information and the
 * article's own fields. The fields are public and final and are set once in the constructor, and
 * the accessor methods return the same values.
 */
package com.valtalia.enews.events;

import java.util.Map;

/**
 * An event about an article: the issue and page it is in, and the article itself.
 */
public class CCIArticleEvent extends CCIEventModel {

    public final EventIssueInformation eventPublicationInformation;
    public final EventPageInformation eventPageInformation;
    public final String articleTitle;
    public final String articleId;
    public final String onlineURL;
    public final String name;
    public final String articleByLine;
    /**
     * Image count and time spent are held as strings, exactly as they are passed in, not as
     * numbers.
     */
    public final String imageCount;
    public final String html;
    public final String htmlFile;
    public final String timeSpent;

    /**
     * Takes every value by position; nine String parameters run in a row, so swapping two still
     * compiles, and callers must keep the order. Nothing is null-checked here.
     */
    public CCIArticleEvent(CCIEventContextEnum context, CCIEventActionEnum action,
                           String label, float value, Map<String, String> extraInfo,
                           EnvironmentInformation environmentInformation, EventIssueInformation eventPublicationInformation,
                           EventPageInformation eventPageInformation, String articleTitle, String articleId,
                           String onlineURL, String name, String articleByLine, String imageCount,
                           String html, String htmlFile, String timeSpent) {
        // The shared event fields go to the superclass first, which Java requires before any field
        // of this class is assigned.
        super(context, action, label, value, extraInfo, environmentInformation);
        this.eventPublicationInformation = eventPublicationInformation;
        this.eventPageInformation = eventPageInformation;
        this.articleTitle = articleTitle;
        this.articleId = articleId;
        this.onlineURL = onlineURL;
        this.name = name;
        this.articleByLine = articleByLine;
        this.imageCount = imageCount;
        this.html = html;
        this.htmlFile = htmlFile;
        this.timeSpent = timeSpent;
    }

    /**
     * Record-style accessors that return the public fields unchanged.
     */
    public EventIssueInformation eventPublicationInformation() {
        return eventPublicationInformation;
    }

    public EventPageInformation eventPageInformation() {
        return eventPageInformation;
    }

    public String articleTitle() {
        return articleTitle;
    }

    public String articleId() {
        return articleId;
    }

    public String onlineURL() {
        return onlineURL;
    }

    public String name() {
        return name;
    }

    public String articleByLine() {
        return articleByLine;
    }

    public String imageCount() {
        return imageCount;
    }

    public String html() {
        return html;
    }

    public String timeSpent() {
        return timeSpent;
    }
}
