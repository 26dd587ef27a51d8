package com.valtalia.enews.activities.pageview.digital.workarounds.jump.thirdparty.polygon;

import geometry.ModuleDefinitionsE;

import app.compat.MiscHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulation of a polygon. Determines if a point is in or outside of the polygon.
 */
public class Polygon {

    public final ArrayList<Line> sides;
    public final ModuleDefinitionsE bounds;

    /**
     * The sides list is stored as given, not copied. The bounds must cover every vertex, because
     * contains rejects anything outside them before ray casting.
     */
    public Polygon(ArrayList<Line> sides, ModuleDefinitionsE bounds) {
        this.sides = sides;
        this.bounds = bounds;
    }

    /**
     * For convinience of creation
     *
     * @return new Polygon builder
     */
    public static Polygon.Builder Builder() {
        return new Polygon.Builder();
    }

    /**
     * Builder for this class. Used to help with creating new Polygon's
     */
    public static class Builder {

        public ArrayList<Point> vertices = new ArrayList<>();
        public final ArrayList<Line> lines = new ArrayList<>();
        public ModuleDefinitionsE bounds = null;
        public boolean first = true;
        public boolean closed = false;

        /**
         * Add the vertex
         *
         * @param point the point to add
         * @return the builder for chaining of calls
         */
        public Polygon.Builder addVertex(Point point) {
            // After close(), the next vertex starts a fresh vertex list. The lines list and bounds
            // keep the earlier ring, so one polygon can hold several closed rings.
            if (closed) {
                vertices = new ArrayList<>();
                closed = false;
            }

            // The first vertex seeds min and max on both axes. Later vertices only widen them, and
            // since min never exceeds max, checking one side per axis is enough.
            if (first) {
                bounds = new ModuleDefinitionsE();
                bounds.maxX = Float.NEGATIVE_INFINITY;
                bounds.minX = Float.NEGATIVE_INFINITY;
                bounds.maxY = Float.NEGATIVE_INFINITY;
                bounds.minY = Float.NEGATIVE_INFINITY;
                bounds.minX = bounds.maxX = point.x;
                bounds.minY = bounds.maxY = point.y;
                first = false;
            } else {
                if (point.x > bounds.maxX)
                    bounds.maxX = point.x;
                else if (point.x < bounds.minX)
                    bounds.minX = point.x;
                if (point.y > bounds.maxY)
                    bounds.maxY = point.y;
                else if (point.y < bounds.minY)
                    bounds.minY = point.y;
            }

            vertices.add(point);
            // Every vertex after the first in a ring adds a side running from the previous vertex
            // to it.
            if (vertices.size() > 1 /* We have a new line to be created using the last 2 points*/) {
                Line l = new Line((Point) MiscHelpers.getFromEnd(2, vertices), point);
                lines.add(l);
            }
            return this;
        }

        /**
         * Close the polygon
         *
         * @return The Polygon
         */
        public Polygon build() {
            // Fewer than 3 vertices cannot enclose an area.
            if (vertices.size() < 3) {
                throw new RuntimeException("Polygon must have at least 3 points");
            }
            // close() has already added the closing side, so adding it again here would duplicate
            // that edge.
            if (!closed) {
                // close the shape
                lines.add(new Line((Point) MiscHelpers.getFromEnd(1, vertices), vertices.get(0)));
            }
            return new Polygon(lines, bounds);
        }

        /**
         * Close the polygon.
         * @return The Builder object.
         */
        public Builder close() {
            // Only the current ring's vertices are counted, because the list is reset after each
            // close.
            if (vertices.size() < 3) {
                throw new RuntimeException("Polygon must have at least 3 points");
            }
            // close the shape
            lines.add(new Line((Point) MiscHelpers.getFromEnd(1, vertices), vertices.get(0)));
            closed = true;
            return this;
        }
    }


    /**
     * Whether the queried point is inside of this shape. False otherwise
     *
     * @param point the point to query
     * @return if inside
     */
    public boolean contains(Point point) {
        // The bounding-box check is a cheap early exit before ray casting.
        if (point.x < bounds.minX || point.x > bounds.maxX) {
            return false;
        }

        if (point.y < bounds.minY || point.y > bounds.maxY) {
            return false;
        }

        int intersections = 0;

        // Raycasting
        Point outterPoint = new Point(bounds.minX - ((bounds.maxX - bounds.minX) / 100), bounds.minY);
        // The ray runs from just left of the box, at minX minus 1% of the width (minX 0, maxX 200
        // gives -2), to the queried point. If the box has zero width, the ray is vertical.
        Line rayCasting = new Line(outterPoint, point);

        for (Line line : sides) {
            // Calculate intersect
            Point intersect;
            // Vertical lines have a NaN slope and intercept, so they cannot use the general
            // intersection formula.
            if (rayCasting.isVertical() || line.isVertical()) {
                if (rayCasting.isVertical() && !line.isVertical()) {
                    // ray is vertical, but the line is not
                    intersect = new Point(rayCasting.getStart().x, line.getB() + (line.getA() * rayCasting.getStart().x));
                } else if (!rayCasting.isVertical()) {
                    // ray is not vertical, but the line is vertical
                    intersect = new Point(line.getStart().x,
                            rayCasting.getB() + (rayCasting.getA() * line.getStart().x));
                } else {
                    // Both lines are vertical which will never intersect
                    continue;
                }
            } else if (rayCasting.getA() - line.getA() == 0) {
                // lines are parallel and will never intersect
                continue;
            } else {
                intersect = getIntersect(line, rayCasting);
            }
            // The crossing must lie within both segments; a hit on the infinite line extension
            // alone does not count.
            if (line.isInside(intersect) && rayCasting.isInside(intersect)) {
                // Intersection lies on both lines being compared
                intersections++;
            }
        }
        // Even-odd rule: an odd number of crossings means inside. A point covered by two rings
        // therefore counts as outside.
        return intersections % 2 == 1;
    }

    /**
     * y = ax + b
     * <p/>
     * where x = intersect.x
     *
     * @param line1 one line
     * @param line2 The other
     * @return the intersect point
     */
    private Point getIntersect(Line line1, Line line2) {
        // Solves a1·x + b1 = a2·x + b2. Callers skip equal slopes, so the denominator is never
        // zero. For example, y = x and y = -x + 4 meet at (2, 2).
        float x = (line1.getB() - line2.getB()) / (line2.getA() - line1.getA());
        float y = line1.getB() + line1.getA() * x;
        return new Point(x, y);
    }

    /**
     * Get the sides of the polygon.
     *
     * @return The lines that make up the sides of the polygon.
     */
    public List<Line> getSides() {
        // Returns the stored list itself, so changes made to it alter this polygon.
        return sides;
    }
}
