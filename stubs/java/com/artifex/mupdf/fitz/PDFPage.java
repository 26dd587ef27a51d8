// Stand-in for MuPDF's PDF page (com.artifex.mupdf.fitz.PDFPage): its text blocks (the platform's PdfRenderer, Android
// 15 on), redaction annotations, whose areas applyRedactions blanks out (painted white when the document is saved),
// and its crop box.
package com.artifex.mupdf.fitz;

import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.graphics.pdf.content.PdfPageTextContent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PDFPage extends Page {
    final List<PDFAnnotation> annotations = new ArrayList<>();
    final List<Rect> redactions = new ArrayList<>();
    Rect cropBox;

    PDFPage(File file, int index, float width, float height) {
        super(file, index, width, height);
    }

    /** The same page, its state copied, for another document. */
    PDFPage copy() {
        PDFPage copy = new PDFPage(file, index, width, height);
        copy.createdLinks.addAll(createdLinks);
        copy.redactions.addAll(redactions);
        copy.cropBox = cropBox;
        return copy;
    }

    public StructuredText toStructuredText() {
        return toStructuredText("");
    }

    public StructuredText toStructuredText(String options) {
        List<StructuredText.TextBlock> blocks = new ArrayList<>();
        try (PdfRenderer renderer = open(); PdfRenderer.Page page = renderer.openPage(index)) {
            for (PdfPageTextContent content : page.getTextContents()) {
                Rect bbox = new Rect();
                for (RectF bounds : content.getBounds()) {
                    bbox.union(new Rect(bounds.left, bounds.top, bounds.right, bounds.bottom));
                }
                if (!bbox.isEmpty()) {
                    blocks.add(new StructuredText.TextBlock(bbox, content.getText()));
                }
            }
        } catch (IOException | RuntimeException notReadable) {
            // The platform's renderer reads text from Android 15 on; before that a page has no text blocks.
        }
        return new StructuredText(blocks);
    }

    public PDFAnnotation createAnnotation(int type) {
        PDFAnnotation annotation = new PDFAnnotation(type);
        annotations.add(annotation);
        return annotation;
    }

    /** Blanks out the areas of the page's redaction annotations, which go. */
    public boolean applyRedactions(boolean blackBoxes, int imageMethod) {
        boolean any = false;
        for (PDFAnnotation annotation : new ArrayList<>(annotations)) {
            if (annotation.getType() == PDFAnnotation.TYPE_REDACT) {
                redactions.add(annotation.getRect());
                annotations.remove(annotation);
                any = true;
            }
        }
        return any;
    }

    public PDFObject getObject() {
        return new PDFObject(null, this);
    }
}
