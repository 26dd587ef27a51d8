/*
 * Turns an HTML body into an ordered list of blocks, then adds ads among them. split parses the
 * HTML with Jsoup and walks the children recursively. Runs of text and inline elements are
 * gathered into paragraphs. Block-level elements become headings, paragraphs or images, or the
 * walk descends into them. insertAds then adds Ad blocks at their positions in the list that split
 * returned.
 */
package com.selsadex.common.nativerender.core;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;

import com.selsadex.common.nativerender.Ad;
import com.selsadex.common.nativerender.core.model.Block;
import com.selsadex.common.nativerender.core.model.blocks.AdViewContent;
import com.selsadex.common.nativerender.core.model.blocks.ImageBlock;
import com.selsadex.common.nativerender.core.model.blocks.TextBlock;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns an article's HTML body into blocks (paragraphs, headings, images) and places ads among them.
 */
public final class ContentLoader {

    /**
     * Holds no fields, so one shared instance serves every caller.
     */
    public static final ContentLoader INSTANCE = new ContentLoader();

    private ContentLoader() {
    }

    /** Reads a raw resource as UTF-8 text. */
    public String readContent(Context context, int contentResId) throws IOException {
        // try-with-resources closes the resource stream even when a read throws.
        try (InputStream in = context.getResources().openRawResource(contentResId)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decodes all the bytes at once, so a multi-byte character split across two buffer
            // reads still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Splits the HTML into one block per paragraph, heading and image, in document order. */
    public List<Block<?>> split(String content) {
        List<Block<?>> blocks = new ArrayList<>();
        addBlocks(Jsoup.parseBodyFragment(content).body(), blocks);
        return blocks;
    }

    private void addBlocks(Element parent, List<Block<?>> blocks) {
        // Gathers consecutive text and inline markup, such as "a <b>b</b> c", so that it becomes a
        // single paragraph.
        StringBuilder inline = new StringBuilder();
        for (Node node : parent.childNodes()) {
            if (node instanceof TextNode) {
                inline.append(((TextNode) node).outerHtml());
            } else if (node instanceof Element) {
                Element element = (Element) node;
                // Block-level elements, images and inline elements that contain an image, such as
                // a span with an img, each end the run. Pending inline text is flushed first,
                // which keeps document order.
                if (element.isBlock() || "img".equals(element.normalName()) || !element.select("img").isEmpty()) {
                    addText(Block.TYPE_PARAGRAPH, inline.toString(), blocks);
                    inline.setLength(0);
                    addBlock(element, blocks);
                } else {
                    inline.append(element.outerHtml());
                }
            }
        }
        // Flushes any inline text that comes after the last block element.
        addText(Block.TYPE_PARAGRAPH, inline.toString(), blocks);
    }

    private void addBlock(Element element, List<Block<?>> blocks) {
        String name = element.normalName();
        if ("img".equals(name)) {
            // A bare img has no figure, so its alt text serves as the caption.
            addImage(element, element.attr("alt"), blocks);
        } else if ("figure".equals(name)) {
            // Every img in a figure gets the figcaption text, or an empty caption; the figure's
            // other children give no block.
            Element caption = element.selectFirst("figcaption");
            String captionText = caption != null ? caption.text() : "";
            for (Element img : element.select("img")) {
                addImage(img, captionText, blocks);
            }
        } else if (name.length() == 2 && name.charAt(0) == 'h' && Character.isDigit(name.charAt(1))) {
            addText(Block.TYPE_HEADER, element.html(), blocks);
        } else if (element.select("img").isEmpty() && !hasBlockChild(element)) {
            addText(Block.TYPE_PARAGRAPH, element.html(), blocks);
        } else {
            addBlocks(element, blocks);
        }
    }

    private boolean hasBlockChild(Element element) {
        for (Element child : element.children()) {
            if (child.isBlock()) {
                return true;
            }
        }
        return false;
    }

    private void addImage(Element img, String caption, List<Block<?>> blocks) {
        String src = img.attr("src");
        if (!TextUtils.isEmpty(src)) {
            blocks.add(new ImageBlock(src, caption));
        }
    }

    private void addText(int type, String html, List<Block<?>> blocks) {
        // Skips HTML with no visible text, such as "<br>", so blank rows are not made.
        if (Jsoup.parseBodyFragment(html).text().trim().isEmpty()) {
            return;
        }
        // Html.fromHtml keeps links and styling as spans; trimTrailing then strips the trailing
        // newlines it adds at paragraph ends.
        CharSequence text = Html.fromHtml(html.trim(), Html.FROM_HTML_MODE_COMPACT);
        blocks.add(new TextBlock(type, trimTrailing(text)));
    }

    private CharSequence trimTrailing(CharSequence text) {
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }

    /** Places each ad not yet placed at its position (or at the end when the content is shorter). */
    public void insertAds(List<Block<?>> blocks, List<? extends Ad> ads) {
        // Sorts a copy, leaving the caller's list unchanged.
        List<Ad> sorted = new ArrayList<>(ads);
        // Ascending order makes each position a final index. For blocks [A,B,C,D] with ads at 1
        // and 3, the result is [A,ad1,B,ad2,C,D].
        Collections.sort(sorted, (a, b) -> Integer.compare(a.getPosition(), b.getPosition()));
        for (Ad ad : sorted) {
            // Block and Ad do not override equals, so this compares by identity: calling again
            // with the same ads places none twice.
            if (!blocks.contains(ad)) {
                // Clamps the index, so a position past the end appends the ad (10 with 4 blocks
                // gives index 4) and a negative one puts it first.
                blocks.add(Math.max(0, Math.min(ad.getPosition(), blocks.size())), ad);
            }
        }
    }

    public void insertAdViewContents(List<Block<?>> blocks, List<AdViewContent> adViewContents) {
        insertAds(blocks, adViewContents);
    }
}
