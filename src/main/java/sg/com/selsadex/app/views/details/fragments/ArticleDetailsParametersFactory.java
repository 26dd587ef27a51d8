/*
 * Provides Koin parameters that hold the display's view provider. Id 0 and every other id yield
 * the same parameters, and the provider is read from the display at the moment of the call.
 */
package sg.com.selsadex.app.views.details.fragments;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ArticleDetailsParametersFactory implements Function0 {
    public final int actionId;
    public final ArticleDetailsDisplay display;

    public ArticleDetailsParametersFactory(ArticleDetailsDisplay articleDetailsDisplay, int i) {
        this.actionId = i;
        this.display = articleDetailsDisplay;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                return ParametersHolderKt.parametersOf(this.display.displayViewProvider);
            default:
                return ParametersHolderKt.parametersOf(this.display.displayViewProvider);
        }
    }
}
