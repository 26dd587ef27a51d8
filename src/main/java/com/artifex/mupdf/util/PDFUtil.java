package com.artifex.mupdf.util;

import android.graphics.PointF;

import com.artifex.mupdf.fitz.Document;
import com.artifex.mupdf.fitz.Font;
import com.artifex.mupdf.fitz.Image;
import com.artifex.mupdf.fitz.Link;
import com.artifex.mupdf.fitz.Matrix;
import com.artifex.mupdf.fitz.PDFAnnotation;
import com.artifex.mupdf.fitz.PDFDocument;
import com.artifex.mupdf.fitz.PDFObject;
import com.artifex.mupdf.fitz.PDFPage;
import com.artifex.mupdf.fitz.Page;
import com.artifex.mupdf.fitz.Point;
import com.artifex.mupdf.fitz.Quad;
import com.artifex.mupdf.fitz.Rect;
import com.artifex.mupdf.fitz.StructuredText;
import com.artifex.mupdf.fitz.StructuredTextWalker;
import com.artifex.mupdf.viewer.MuPDFCore;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@Instrumented
public class PDFUtil {
    /**
     * Units added to each side of a kept image.
     */
    private static final double FUDGE_FACTOR = 3;

    /// Enlarges the rectangle by the fudge factor on every side, clamped to the page bounds
    private static Rect addFudgeFactor(PointF pageSize, Rect rect) {

        // Example: rect (1,10,50,60) on a 100x100 page becomes (0,7,53,63).
        return new Rect(    //x0,y0,x1,y1
                (float) Double.max(rect.x0 - FUDGE_FACTOR, 0),
                (float) Double.max(rect.y0 - FUDGE_FACTOR, 0),
                (float) Double.min(rect.x1 + FUDGE_FACTOR, pageSize.x),
                (float) Double.min(rect.y1 + FUDGE_FACTOR, pageSize.y));
    }


    /**
     * Redacts everything on the first page outside the provided rectangles, keeping whole the text
     * blocks and (enlarged by a fudge factor) the images that intersect them. Then crops the page
     * to the union of the rectangles and saves the document.
     *
     * @param wor        the document core object
     * @param rects      the list of rectangles indicating the areas to keep
     * @param outputFile the absolute path of the output document
     * @return the modified document file
     */
    public static File getAreasCutoutFromPage(MuPDFCore wor,
                                              List<Rect> rects, // where to cut out the areas
                                              String outputFile // where to save the cut out PDF on the file system
    ) {
        // Only page 0 is processed.
        wor.gotoPage(0);
        PDFPage page = wor.getPage();
        PointF pageSize = wor.getPageSize(0);
        Rect globalRect = new Rect(0, 0, pageSize.x, pageSize.y);

        List<Rect> imageRectList = new ArrayList<>();
        List<Rect> imageObjectIndexes = imageRectList;

        // This walk only records where images sit. Text blocks are read separately below.
        page.toStructuredText("preserve-images=yes").walk(new StructuredTextWalker() {
            @Override
            public void beginTextBlock(Rect bbox) {
                LogInstrumentation.d("ARA ", "beginTextBlock: " + bbox);
            }

            @Override
            public void onImageBlock(Rect bbox, Matrix transform, Image image) {
                // Mapping the unit square through the image matrix gives the image's area on the
                // page.
                Rect imageRect = new Rect(0, 0, 1, 1);
                imageRect.transform(transform);
                imageObjectIndexes.add(imageRect);
            }

            @Override
            public void onVector(Rect bbox, StructuredTextWalker.VectorInfo vectorInfo, int i) {
            }

            @Override
            public void beginLine(Rect bbox, int wmode, Point direction) {
            }

            @Override
            public void endLine() {
            }

            @Override
            public void onChar(int c, Point origin, Font font, float size, Quad quad) {
            }

            @Override
            public void endTextBlock() {
            }

            @Override
            public void beginStruct(String standard, String raw, int idx) {
            }

            @Override
            public void endStruct() {
            }
        });

        StructuredText.TextBlock[] textBlocks = page.toStructuredText().getBlocks();

        List<Rect> textRectList = Arrays.stream(textBlocks).map(tb -> tb.bbox).collect(Collectors.toList());
        List<Rect> textRectListToRedact = new ArrayList<>();

        // text blocks that intersect an area to keep are kept whole
        for (Rect boundingRect : textRectList) {
            for (Rect rect : rects) {
                if (intersects(boundingRect, rect)) {
                    // The whole text block is kept, so text that only partly overlaps an area is
                    // not cut in the middle.
                    textRectListToRedact.add(boundingRect);
                    break;
                }
            }
        }
        // everything outside the kept areas gets a redaction annotation
        textRectListToRedact.addAll(rects);
        // Everything on the page outside the kept text blocks and areas becomes a redaction
        // rectangle.
        List<Rect> finalRectanglesList = InverseRectangles.getOuterRectangles(globalRect, textRectListToRedact);
        for (Rect finalRectangles : finalRectanglesList) {
            // 12 = redaction annotation
            PDFAnnotation redactAnnotation = page.createAnnotation(12);
            redactAnnotation.setRect(finalRectangles);
        }
        page.applyRedactions(
                false,
                0);



        // The second pass adds the images that touch an area to the keep list. Its redaction
        // rectangles therefore lie inside those of the first pass.
        for (Rect boundingRect : (imageRectList)) {
            // img - redaction intersection
            for (Rect rect : rects) {
                if (intersects(boundingRect, rect)) {
                    // Enlarged, and clamped to the page, so redaction rectangles stay clear of the
                    // image edges.
                    textRectListToRedact.add(addFudgeFactor(pageSize, boundingRect));
                    break;
                }
            }
        }
        finalRectanglesList = InverseRectangles.getOuterRectangles(globalRect, textRectListToRedact);
        for (Rect final_rectangle : finalRectanglesList) {
            // 12 = redaction annotation
            PDFAnnotation redactAnnotation = page.createAnnotation(12);
            redactAnnotation.setRect(final_rectangle);
        }
        page.applyRedactions(
                false,
                1);



        Rect intersectionRect = new Rect();

        for (var rect : rects) {
            // This flips the caller's rectangles in place. It must come after every other use of
            // rects in this method.
            Rect muPDFRect = getPdfDocumentRect(pageSize, rect);
            intersectionRect.union(muPDFRect);
        }

        PDFObject cropBox = wor.getDoc().newName("CropBox");
        PDFObject pageObj = page.getObject();
        // The cropbox limits the visible page to the union of the areas. Content outside it has
        // already been redacted.
        pageObj.put(cropBox, intersectionRect);

        // garbage=compact drops objects that are no longer referenced after redaction before
        // saving.
        wor.getDoc().save(outputFile, "compress=yes,garbage=compact");
        return new File(outputFile);
    }


    /**
     * Transforms a rectangle from the standard coordinate system to the PDF document coordinate system.
     * This is necessary because the PDF document coordinate system has its origin at the bottom-left corner,
     * whereas the standard coordinate system has its origin at the top-left corner.
     * The given rectangle is modified in place.
     *
     * @param pageSize the size of the PDF page.
     * @param r        the rectangle in the standard coordinate system.
     * @return the rectangle transformed to the PDF document coordinate system.
     */
    private static Rect getPdfDocumentRect(PointF pageSize, Rect r) {
        // Example: page height 800 and y 100..200 become y 600..700. Assumes y0 <= y1.
        float height = Math.abs(r.y1 - r.y0);
        // y --> page height - y, keeping the rectangle height

        r.y0 = pageSize.y - r.y1;
        r.y1 = r.y0 + height;

        return r;
    }


    /**
     * Checks if two rectangles intersect.
     *
     * @param r1 the first rectangle.
     * @param r2 the second rectangle.
     * @return true if the rectangles intersect, false otherwise.
     */
    private static boolean intersects(Rect r1, Rect r2) {
        // Strict comparisons, so rectangles that only share an edge do not count as intersecting.
        boolean intersectX = r1.x0 < r2.x1 && r1.x1 > r2.x0;
        boolean intersectY = r1.y0 < r2.y1 && r1.y1 > r2.y0;
        return intersectX && intersectY;
    }

    /**
     * Merges two PDF files and saves the result to a specified output file.
     *
     * @param outputMergedPDFFile the file where the merged PDF will be saved.
     * @param fileToChangeRect    the first PDF file whose page will be modified.
     * @param fileToGraft         the second PDF file whose page will be grafted to the first.
     * @return the merged PDF file.
     * @throws RuntimeException if an error occurs during the process.
     */
    public static File mergePdfFiles(File outputMergedPDFFile,
                                     File fileToChangeRect,
                                     File fileToGraft) throws RuntimeException {
        // Opened outside the try block, so failures while opening are not wrapped.
        PDFDocument temp_pdf_document = (PDFDocument) Document.openDocument(fileToChangeRect.getAbsolutePath());
        PDFDocument pdf_document = null;
        Page newPage = null;
        Page oldPage = null;
        try {
            pdf_document = (PDFDocument) Document.openDocument(fileToGraft.getAbsolutePath());
            try {
                int indexToGraft = 0;
                // Places the grafted page second. The loadPage(1) below must use the same index.
                int indexToPlaceGraft_PDFObject = 1;
                temp_pdf_document.graftPage(indexToPlaceGraft_PDFObject,
                        pdf_document,
                        indexToGraft);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            newPage = pdf_document.loadPage(0);
            oldPage = temp_pdf_document.loadPage(1);
            Link[] linksMergedPDF = newPage.getLinks();

            // A null link array is treated as no links.
            if (linksMergedPDF == null) {
                linksMergedPDF = new Link[0];
            }
            for (Link link : linksMergedPDF) {
                LogInstrumentation.d("ARAPDFUtil", "linking....");
                // Links from the source page are created again on the grafted copy, using their bounds
                // and URIs.
                oldPage.createLink(link.getBounds(), link.getURI());
            }

            temp_pdf_document.save(outputMergedPDFFile.getAbsolutePath(), "");
            return outputMergedPDFFile;
        } finally {
            if (newPage != null) {
                newPage.destroy();
            }
            if (oldPage != null) {
                oldPage.destroy();
            }
            if (pdf_document != null) {
                pdf_document.destroy();
            }
            temp_pdf_document.destroy();
        }
    }


    /**
     * Sorts an array of links geometrically in place.
     *
     * @param links the array of Link objects to sort.
     */
    public static void sortLinksGeometrically(Link[] links) {
        try {
            // The 0.5 tolerance can make the order non-transitive for chains of nearly equal y
            // values, and Arrays.sort may then throw. That exception is logged, as is a null
            // array, and neither is passed on.
            Arrays.sort(links, (first, second) -> {
                Rect firstBounds = first.getBounds();
                Rect secondBounds = second.getBounds();

                // Check if both links are on the same line
                if (Math.abs(firstBounds.y0 - secondBounds.y0) > 0.5f) { // 0.5 tolerance for the same line
                    // First, sort by y-coordinate (along the Y-axis)
                    return Float.compare(firstBounds.y0, secondBounds.y0);
                } else {
                    // Same line: using x0 for left-to-right ordering
                    return Float.compare(firstBounds.x0, secondBounds.x0);
                }
            });
        } catch (Exception e) {
            // Handle potential sorting exceptions
            LogInstrumentation.w("LinkSorter", "Sorting failed, using original order :", e);
        }
    }
}
