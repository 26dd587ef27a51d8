package com.selsadex.common.nativerender.core.model.blocks;

import com.selsadex.common.nativerender.core.model.Block;

/**
 * A paragraph or heading, as styled text.
 */
public final class TextBlock extends Block<CharSequence> {

    public TextBlock(int type, CharSequence text) {
        super(type, text);
    }
}
