package com.selsadex.common.nativerender.core.presentation;

import com.selsadex.common.nativerender.core.model.Block;

import java.util.List;

/**
 * The view that takes in the blocks a content load produces.
 */
public interface BlockView {

    void setBlocks(List<Block<?>> items);
}
