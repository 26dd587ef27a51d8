package com.valtalia.enews.activities.pageview.digital.workarounds.jump.thirdparty.polygon;

/**
 * A point of the plane that polygons are built from and tested against.
 */
public class Point {
    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + "," + y + ")";
    }
}
