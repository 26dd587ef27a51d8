package com.valtalia.enews.activities.pageview.digital.workarounds.jump.thirdparty.polygon;

import app.compat.MiscHelpers;

/**
 * A line segment between two points, with its slope and Y intercept.
 */
public class Line {

    public final Point start;
    public final Point end;
    public float slope = Float.NaN;
    public float intercept = Float.NaN;
    public boolean vertical = false;

    public Line(Point start, Point end) {
        this.start = start;
        this.end = end;

        // A zero x-difference would divide by zero. Vertical lines keep slope and intercept as NaN
        // and set the vertical flag instead. For example, (1,2)-(3,6) gives slope 2 and intercept
        // 0.
        if ((end.x - start.x) != 0) {
            this.slope = (end.y - start.y) / (end.x - start.x);
            this.intercept = start.y - (this.slope * start.x);
        } else {
            this.vertical = true;
        }
    }

    /**
     * A
     * <p/>
     * y = ax + b
     *
     * @return slope
     */
    public float getA() {
        return slope;
    }

    /**
     * B
     * <p/>
     * y = ax + b
     *
     * @return Y intercept
     */
    public float getB() {
        return intercept;
    }

    /**
     * Whether the line is vertical.
     * If true: a and b are not defined
     *
     * @return if vertical
     */
    public boolean isVertical() {
        return vertical;
    }

    /**
     * The start point used to create this.
     *
     * @return start
     */
    public Point getStart() {
        return start;
    }

    /**
     * The end point used to create this.
     *
     * @return end
     */
    public Point getEnd() {
        return end;
    }

    /**
     * Check whether queried point is inside the bounding box spanned by the two points of this line.
     *
     * @param point The point to query
     * @return true if point lies within the bounds of this line. False otherwise
     */
    public boolean isInside(Point point) {
        // The bounds are inclusive, so endpoints and points on the box edge count as inside. The
        // test only checks the box, so it matches the segment only for points already on the line,
        // such as computed intersections.
        float maxX = start.x > end.x ? start.x : end.x;
        float minX = start.x < end.x ? start.x : end.x;
        float maxY = start.y > end.y ? start.y : end.y;
        float minY = start.y < end.y ? start.y : end.y;
        return point.x >= minX && point.x <= maxX &&
                point.y >= minY && point.y <= maxY;
    }

    @Override
    public String toString() {
        return MiscHelpers.INSTANCE.concatThree(start.toString(), "-", end.toString());
    }
}
