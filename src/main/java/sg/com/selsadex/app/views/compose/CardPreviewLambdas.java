/*
 * Holds three parameterless composable preview bodies in one Function2, chosen by kind. Kind 0
 * draws a standard card from the no-image data with a three-string list. Kind 1 draws a tablet
 * card from the full card data. Any other kind draws a tablet card from the no-image data. Each
 * body skips when Compose allows it, traces when tracing is on, remembers its callbacks inside a
 * replace group, then calls the card composable.
 */
package sg.com.selsadex.app.views.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.bookmarks.compose.ActionLambda;
import sg.com.selsadex.platformdata.models.cards.CardData;

/**
 * Composable preview lambdas for ZbStandardCard and ZbStandardTabletCard.
 */
public final class CardPreviewLambdas implements Function2 {
    /**
     * Shared singletons, one per preview body. Kinds 0, 1 and 2 match the three switch branches,
     * so callers reuse these instead of building new instances.
     */
    public static final CardPreviewLambdas standardCardInstance = new CardPreviewLambdas(0);
    public static final CardPreviewLambdas tabletCardInstance = new CardPreviewLambdas(1);
    public static final CardPreviewLambdas tabletNoImageInstance = new CardPreviewLambdas(2);

    public final int kind;

    public CardPreviewLambdas(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Both arguments arrive untyped from the Compose runtime. The first must be a Composer and
        // the second a Number holding the changed bits, or the casts throw.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                // The whole body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping. For example, changed 1 or 3 gives a low-bit value other
                // than 2, so the body runs.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // traceEventStart and the later traceEventEnd are both guarded by the same
                    // tracing check.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2078383757, changed, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbStandardCardKt.lambda-4.<anonymous> (ZbStandardCard.kt:304)");
                    }
                    CardData cardNoImage = ZbStandardCardKt.getCardDataNoImage();
                    // The remembered callbacks live inside this replace group so their slots are
                    // found again on the next pass. The group must be closed by endReplaceGroup
                    // before the card call.
                    composer.startReplaceGroup(-359024509);
                    Object object = composer.rememberedValue();
                    // Empty is returned on the first pass, so the ActionLambda is built once and
                    // stored. Later passes get the same instance back.
                    if (object == Composer.Companion.getEmpty()) {
                        object = new ActionLambda(22);
                        composer.updateRememberedValue(object);
                    }
                    Function0 function0 = (Function0) object;
                    // The second callback is looked up through the helper with its own key. Like
                    // the first, it is created and stored only when Empty comes back.
                    Object object2 = kotlin.text.OutlinedHelpers.rememberedValueInNewGroup(composer, -359023479);
                    if (object2 == Composer.Companion.getEmpty()) {
                        object2 = new IndexedUnitCallback(24);
                        composer.updateRememberedValue(object2);
                    }
                    Function1 function1 = (Function1) object2;
                    composer.endReplaceGroup();
                    // The last int, 56, sets bits 3, 4 and 5. These are the positions of the null,
                    // false and false placeholders, so those parameters take their declared
                    // defaults.
                    ZbStandardCardKt.ZbStandardCard(cardNoImage, function0, function1, null, false, false,
                            CollectionsKt.listOf(new String[]{"\u65b0\u52a0\u5761", "\u50a8\u84c4\u503a\u5238", "\u91d1\u878d\u7ba1\u7406\u5c40"}),
                            composer, 1573296, 56);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-120485407, changed, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbStandardTabletCardKt.lambda-1.<anonymous> (ZbStandardTabletCard.kt:146)");
                    }
                    CardData cardData = ZbStandardCardKt.getCardData();
                    composer.startReplaceGroup(-725976262);
                    Object object = composer.rememberedValue();
                    if (object == Composer.Companion.getEmpty()) {
                        object = new IndexedUnitCallback(29);
                        composer.updateRememberedValue(object);
                    }
                    Function1 function1 = (Function1) object;
                    composer.endReplaceGroup();
                    // Defaults mask 6 sets bits 1 and 2, so the two null arguments use their
                    // defaults. Only the card data and the remembered callback are supplied.
                    ZbStandardTabletCardKt.ZbStandardTabletCard(cardData, null, null, function1, composer, 3072, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1 lands here, including kind 2 from tabletNoImageInstance.
            default: {
                Composer composer = (Composer) composerObject;
                int changed = ((Number) changedObject).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-515427652, changed, -1, "sg.com.selsadex.app.views.compose.ComposableSingletons$ZbStandardTabletCardKt.lambda-2.<anonymous> (ZbStandardTabletCard.kt:156)");
                    }
                    CardData cardNoImage = ZbStandardCardKt.getCardDataNoImage();
                    composer.startReplaceGroup(781580923);
                    Object object = composer.rememberedValue();
                    if (object == Composer.Companion.getEmpty()) {
                        object = new ComposeLambdaDispatcher(0);
                        composer.updateRememberedValue(object);
                    }
                    Function1 function1 = (Function1) object;
                    composer.endReplaceGroup();
                    ZbStandardTabletCardKt.ZbStandardTabletCard(cardNoImage, null, null, function1, composer, 3072, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
