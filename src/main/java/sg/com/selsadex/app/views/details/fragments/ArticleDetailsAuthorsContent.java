/*
 * Draws the article's author block as a composable two-argument function. It keeps the author
 * list, title, subtitle and click listener given at construction and passes them unchanged to
 * ArticleDetailsAuthorLayout on each composition that is not skipped. The layout's modifier
 * carries the test tag ARTICLE_DETAIL_AUTHOR_VIEW, which UI tests can use to find this block.
 */
package sg.com.selsadex.app.views.details.fragments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.details.listeners.AuthorClickListener;

public final class ArticleDetailsAuthorsContent implements Function2 {
    public final List authors;
    public final AuthorClickListener listener;
    public final String subtitle;
    public final String title;

    public ArticleDetailsAuthorsContent(List authors, String title, String subtitle, AuthorClickListener listener) {
        this.authors = authors;
        this.title = title;
        this.subtitle = subtitle;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer $composer = (Composer) composerObject;
        int $changed = ((Number) changedObject).intValue();
        // Skips drawing when the low two change bits equal 2 and the composer allows it, so the
        // authors already on screen stay as they are.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2066823493, $changed, -1, "sg.com.selsadex.app.views.details.fragments.ArticleDetailsDisplay.setAuthors.<anonymous>.<anonymous>.<anonymous> (ArticleDetailsDisplay.kt:660)");
        }
        // The tag goes on a fresh Modifier.Companion, so no modifier from the caller reaches the
        // layout; clicks on authors go straight to the stored listener.
        ArticleDetailsAuthorLayoutKt.ArticleDetailsAuthorLayout(authors, this.title, this.subtitle, TestTagKt.testTag(Modifier.Companion, "ARTICLE_DETAIL_AUTHOR_VIEW"), this.listener, $composer, 3072, 0);
        // Both paths return Unit; returning inside this branch after ending the trace gives the
        // same result as falling through.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
