/*
 * Wraps the article details fragment's display content in the app theme. When composed, it places
 * a ComposeLambda built from the fragment view with id 14 inside AppTheme, so that content draws
 * with the app's theme values.
 */
package sg.com.selsadex.app.views.details.fragments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambdas2.ComposeLambda;

import sg.com.selsadex.theme.ThemeKt;

public final class ArticleDetailsThemeContent implements Function2 {
    public final ArticleDetailsFragmentViewDefaultImpl impl;

    public ArticleDetailsThemeContent(ArticleDetailsFragmentViewDefaultImpl articleDetailsFragmentViewDefaultImpl) {
        this.impl = articleDetailsFragmentViewDefaultImpl;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer $composer = (Composer) composerObject;
        int $changed = ((Number) changedObject).intValue();
        // When the low two change bits equal 2 and the composer allows skipping, the themed
        // content is not rebuilt and stays as it was.
        if (($changed & 3) == 2 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-785907975, $changed, -1, "sg.com.selsadex.app.views.details.fragments.ArticleDetailsFragmentViewDefaultImpl.changeDisplayState.<anonymous>.<anonymous> (ArticleDetailsFragmentViewDefaultImpl.kt:831)");
        }
        // rememberComposableLambda keeps one lambda object under its key across recompositions and
        // refreshes the block it wraps. The themed content therefore keeps its identity, and
        // AppTheme can skip it when nothing it reads has changed.
        ThemeKt.AppTheme(false, false, 0, (Function2) ComposableLambdaKt.rememberComposableLambda(-2118790287, true, new ComposeLambda(this.impl, 14), $composer, 54), $composer, 3072, 7);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
