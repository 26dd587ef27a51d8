/*
 * Mutable holder whose one public field references an ArticleImageViewGroup; it has no logic.
 */
package com.valtalia.enews.activities.narticleview;

public final class ArticleImageGroupHolder {

    // UI handling.
    public ArticleImageViewGroup imageGroup;
}
