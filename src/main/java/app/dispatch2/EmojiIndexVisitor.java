/*
 * Walks emoji spans in order until one contains the target index, then keeps that span's bounds
 * for the caller to read back through getResult.
 */
package app.dispatch2;

import androidx.emoji2.text.TypefaceEmojiRasterizer;

/* Records the span of the emoji that covers the given position. */
public final  class EmojiIndexVisitor implements EmojiSpanVisitor {
    /**
     * Both bounds stay -1 when no visited span contained the target, so a caller must check for -1
     * before using them.
     */
    public int matchEnd;
    public int matchStart;
    public final int codepoint;

    public EmojiIndexVisitor(int i) {
        this.matchStart = -1;
        this.matchEnd = -1;
        this.codepoint = i;
    }

    @Override
    public final boolean visit(CharSequence charSequence, int start, int end, TypefaceEmojiRasterizer typefaceEmojiRasterizer) {
        int target = this.codepoint;
        if (start <= target && target < end) {
            this.matchStart = start;
            this.matchEnd = end;
            return false;
        } else if (end <= target) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final Object getResult() {
        return this;
    }
}
