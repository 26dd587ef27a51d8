// Stand-in for MuPDF's structured text (com.artifex.mupdf.fitz.StructuredText): a page's text blocks, each with its
// bounds in page points, as the platform's PdfRenderer reads them (Android 15 on; before that a page has none). The
// renderer tells no image positions, so a walk reports text blocks only.
package com.artifex.mupdf.fitz;

import java.util.List;

public class StructuredText {
    /** A block of text: its bounds and its text. */
    public static class TextBlock {
        public Rect bbox;
        public String text;

        public TextBlock(Rect bbox, String text) {
            this.bbox = bbox;
            this.text = text;
        }
    }

    private final TextBlock[] blocks;

    public StructuredText(List<TextBlock> blocks) {
        this.blocks = blocks.toArray(new TextBlock[0]);
    }

    public TextBlock[] getBlocks() { return blocks; }

    public void walk(StructuredTextWalker walker) {
        for (TextBlock block : blocks) {
            walker.beginTextBlock(block.bbox);
            walker.endTextBlock();
        }
    }
}
