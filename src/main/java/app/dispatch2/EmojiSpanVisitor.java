/*
 * Callback that receives each emoji span's text range and rasterizer, with getResult returning
 * whatever the visitor built up.
 */
package app.dispatch2;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

public interface EmojiSpanVisitor {
    boolean visit(CharSequence s, int start, int end, TypefaceEmojiRasterizer r);
    Object getResult();
}
