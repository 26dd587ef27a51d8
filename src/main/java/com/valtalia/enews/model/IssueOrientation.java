package com.valtalia.enews.model;

/** The orientations an issue is made for, as its "Orientation" attribute gives them. */
public enum IssueOrientation {
    BOTH, PORTRAIT, LANDSCAPE;

    /** "portrait" or "landscape" in any case; anything else is BOTH. */
    public static IssueOrientation fromSerialized(String serialized) {
        if ("portrait".equalsIgnoreCase(serialized)) {
            return PORTRAIT;
        }
        if ("landscape".equalsIgnoreCase(serialized)) {
            return LANDSCAPE;
        }
        return BOTH;
    }
}
