package com.artifex.mupdf.util;

import android.os.Build;

import androidx.annotation.RequiresApi;

import com.artifex.mupdf.fitz.Rect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

public class InverseRectangles {

    /**
     * Copies each Rect of a list into a new Rect.
     *
     * @param muPdfRect the input list of Rect objects.
     * @return a list of copied com.artifex.mupdf.fitz.Rect objects.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static List<Rect> convertListOfMuPDFRectToRect(List<Rect> muPdfRect) {
        // The new Rect objects let callers change the results in place without touching the input
        // rectangles.
        return muPdfRect.stream().map(rect -> new Rect(rect.x0, rect.y0, rect.x1, rect.y1)).collect(Collectors.toList());
    }

    /**
     * Copies each Rect of a list into a new com.artifex.mupdf.fitz.Rect.
     *
     * @param rect the input list of Rect objects.
     * @return a list of copied com.artifex.mupdf.fitz.Rect objects.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static List<Rect> convertListRectToMuPDFRect(List<Rect> rect) {
        return rect.stream().map(r -> new Rect(r.x0, r.y0, r.x1, r.y1))
                .collect(Collectors.toList());
    }

    /**
     * Copies a MuPDF Rect into a new Rect.
     *
     * @param rect the input MuPDF Rect.
     * @return a copy of the Rect.
     */
    public static Rect convertMuPDFRectToRect(Rect rect) {
        return new Rect(rect.x0, rect.y0, rect.x1, rect.y1);
    }

    /**
     * Extracts the width of a Rect object.
     *
     * @param rect the Rect object from which to extract the width.
     * @return the width of the Rect.
     */
    public static float getWidth(Rect rect) {
        // Absolute value, so rectangles with swapped corners still give a positive size.
        return Math.abs(rect.x1 - rect.x0);
    }

    /**
     * Extracts the height of a Rect object.
     *
     * @param rect the Rect object from which to extract the height.
     * @return the height of the Rect.
     */
    public static float getHeight(Rect rect) {
        return Math.abs(rect.y1 - rect.y0);
    }

    /**
     * Returns rect1 minus rect2 as up to four disjoint pieces. Left and right strips take the full
     * height; top and bottom strips take only the overlap's columns. Example: rect1 (0,0,10,10)
     * minus (4,4,6,6) gives (0,0,4,10), (6,0,10,10), (4,0,6,4) and (4,6,6,10), total area 96.
     * Corners are assumed ordered, with x0 <= x1 and y0 <= y1.
     */
    private static List<Rect> subtractRectangles(Rect rect1, Rect rect2) {
        List<Rect> result = new ArrayList<>();

        // If the rectangles do not overlap, the entire rect1 is the result
        if (rect2.x0 >= rect1.x1 || rect2.x1 <= rect1.x0 || rect2.y0 >= rect1.y1 || rect2.y1 <= rect1.y0) {
            // A copy is returned here too, so the result never shares objects with rect1.
            result.add(new Rect(rect1.x0, rect1.y0, rect1.x1, rect1.y1));
            return result;
        }

        float overlapX0 = Math.max(rect1.x0, rect2.x0);
        float overlapX1 = Math.min(rect1.x1, rect2.x1);
        float overlapY0 = Math.max(rect1.y0, rect2.y0);
        float overlapY1 = Math.min(rect1.y1, rect2.y1);

        // Left part
        if (rect1.x0 < overlapX0) {
            result.add(new Rect(rect1.x0, rect1.y0, overlapX0, rect1.y1));
        }

        // Right part
        if (rect1.x1 > overlapX1) {
            result.add(new Rect(overlapX1, rect1.y0, rect1.x1, rect1.y1));
        }

        // Top part
        if (rect1.y0 < overlapY0) {
            // Top and bottom strips are limited to the overlap's x-range so they do not overlap
            // the left and right strips.
            result.add(new Rect(overlapX0, rect1.y0, overlapX1, overlapY0));
        }

        // Bottom part
        if (rect1.y1 > overlapY1) {
            result.add(new Rect(overlapX0, overlapY1, overlapX1, rect1.y1));
        }
        return result;
    }

    /**
     * Calculates the outer rectangles of a given rectangle that are not covered by a list of cutout rectangles.
     *
     * @param mainRect      the main rectangle to be processed.
     * @param cutoutRects   the list of rectangles that cut out parts of the main rectangle.
     * @return a list of outer rectangles that are not covered by any of the cutout rectangles.
     */
    public static List<Rect> getOuterRectangles(Rect mainRect, List<Rect> cutoutRects) {
        // Each cutout is subtracted from every remaining piece, so one cutout can split each piece
        // into up to four. Cutouts that cover the whole rectangle give an empty list. With no
        // cutouts, the list holds mainRect itself, not a copy.
        List<Rect> mainRectCopy = new ArrayList<>();
        mainRectCopy.add(mainRect);

        for (Rect cutoutRect : cutoutRects) {
            List<Rect> newMainRectCopy = new ArrayList<>();
            Iterator<Rect> iterator = mainRectCopy.iterator();
            while (iterator.hasNext()) {
                newMainRectCopy.addAll(subtractRectangles(iterator.next(), cutoutRect));
            }
            mainRectCopy = newMainRectCopy;
        }

        return mainRectCopy;
    }

}
