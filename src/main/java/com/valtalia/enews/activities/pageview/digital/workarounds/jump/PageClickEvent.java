package com.valtalia.enews.activities.pageview.digital.workarounds.jump;

/**
 * A tap on a page as the page's script reports it (JSON): where it fell, and the size of the area
 * it fell in.
 */
public class PageClickEvent {
    public double x;
    public double y;
    public double width;
    public double height;
}
