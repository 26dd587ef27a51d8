package com.valtalia.enews.activities.pageview.digital;

/**
 * A page's place in the page view: the span (horizontal) and the page within it (vertical).
 */
public class Coordinates {
    public final int horizontal;
    public final int vertical;

    public Coordinates(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
