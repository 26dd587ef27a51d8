/*
 * execute() hands this Runnable to the executor. run() splits the content with ContentLoader on
 * the executor's thread, then posts the finished block list so that the BlockView receives it
 * through the main thread.
 */
package com.selsadex.common.nativerender.core.presentation.tasks;

import com.selsadex.common.nativerender.core.ContentLoader;
import com.selsadex.common.nativerender.core.model.Block;
import com.selsadex.common.nativerender.core.presentation.BlockView;
import com.selsadex.common.nativerender.core.threading.Executor;
import com.selsadex.common.nativerender.core.threading.MainThread;

import java.util.List;

/**
 * Splits the content into blocks on the executor and hands them to the block view on the main thread.
 */
public final class ContentLoadTask implements Runnable {

    private final Executor executor;
    private final MainThread mainThread;
    private final String content;
    private final BlockView blockView;

    public ContentLoadTask(Executor executor, MainThread mainThread, String content, BlockView blockView) {
        this.executor = executor;
        this.mainThread = mainThread;
        this.content = content;
        this.blockView = blockView;
    }

    public void execute() {
        executor.execute(this);
    }

    @Override
    public void run() {
        // Parsing happens here, off the main thread, and may take time for long content.
        final List<Block<?>> blocks = ContentLoader.INSTANCE.split(content);
        // The list is fully built before the post, so setBlocks receives it complete.
        mainThread.post(() -> blockView.setBlocks(blocks));
    }
}
