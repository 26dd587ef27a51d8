/*
 * Supplies Koin injection parameters for the article details activity. By actionId it picks either
 * the article bundle carried in the launching intent or the activity itself.
 */
package sg.com.selsadex.app.views.details;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

import sg.com.selsadex.platformdata.models.articles.ArticleInfoBundle;

public final class ArticleDetailsParametersProvider implements Function0 {
    public final int actionId;
    public final ArticleDetailsActivity activity;

    public ArticleDetailsParametersProvider(ArticleDetailsActivity articleDetailsActivity, int i) {
        this.actionId = i;
        this.activity = articleDetailsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                ArticleDetailsActivity.Companion companion = ArticleDetailsActivity.Companion;
                // Reads the bundle stored under KEY_ARTICLE_INFO_BUNDLE when the dependency is
                // resolved; if the intent has no such extra, the parameter list carries null.
                return ParametersHolderKt.parametersOf((ArticleInfoBundle) this.activity.getIntent().getParcelableExtra("KEY_ARTICLE_INFO_BUNDLE"));
            default:
                ArticleDetailsActivity.Companion companion2 = ArticleDetailsActivity.Companion;
                // Any id other than 0 passes the activity instance, so the resolved dependency is
                // bound to this activity.
                return ParametersHolderKt.parametersOf(this.activity);
        }
    }
}
