/*
 * Holds four shared preview bodies for the tooltip screen. Each one renders TooltipScreen with a
 * 200 by 200 target at a different fixed position and with fixed sample text. The variant given to
 * the constructor picks the body when invoke runs. Every body goes through the same skip check and
 * optional tracing.
 */
package sg.com.selsadex.app.views.bnavigation.tooltip;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TooltipScreenPreviewLambda implements Function2 {
    /**
     * The shared instances use variants 0 to 3. preview4's variant 3 lands in the default branch,
     * as would any other value.
     */
    public static final TooltipScreenPreviewLambda preview1 = new TooltipScreenPreviewLambda(0);
    public static final TooltipScreenPreviewLambda preview2 = new TooltipScreenPreviewLambda(1);
    public static final TooltipScreenPreviewLambda preview3 = new TooltipScreenPreviewLambda(2);
    public static final TooltipScreenPreviewLambda preview4 = new TooltipScreenPreviewLambda(3);

    // Selects which preview body runs
    public final int variant;

    public TooltipScreenPreviewLambda(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                Composer composer2 = composer;
                // The body is skipped when the low two bits of the flags are 2 and the composer
                // permits skipping.
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1638274133, intValue, -1, "sg.com.selsadex.app.views.bnavigation.tooltip.ComposableSingletons$TooltipScreenKt.lambda-1.<anonymous> (TooltipScreen.kt:275)");
                    }
                    // The default mask 2288 is 16 + 32 + 64 + 128 + 2048, which sets bits 4 to 7
                    // and 11. These match the modifier, border radius, shadow elevation, dismiss
                    // callback and content, which are passed as null or 0.
                    TooltipScreenKt.TooltipScreen(100, 100, 200, 200, null, 0, 0, null, "", "完成每日任务，\n赚取积分换好礼。", "知道了", null, composer2, 905973174, 6, 2288);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = composer;
                if ((intValue & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-130199470, intValue, -1, "sg.com.selsadex.app.views.bnavigation.tooltip.ComposableSingletons$TooltipScreenKt.lambda-2.<anonymous> (TooltipScreen.kt:291)");
                    }
                    // This is the same call as the first preview, but the target moves to x 800
                    // and the title is not empty.
                    TooltipScreenKt.TooltipScreen(800, 100, 200, 200, null, 0, 0, null, "新增栏目", "查看热门内容榜单。", "知道了", null, composer3, 905973174, 6, 2288);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer4 = composer;
                if ((intValue & 3) != 2 || !composer4.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(888369987, intValue, -1, "sg.com.selsadex.app.views.bnavigation.tooltip.ComposableSingletons$TooltipScreenKt.lambda-3.<anonymous> (TooltipScreen.kt:307)");
                    }
                    // The target moves down to y 1800. The texts here are the same ones the last
                    // preview uses.
                    TooltipScreenKt.TooltipScreen(200, 1800, 200, 200, null, 0, 0, null, "新增功能", "早报积分站来啦！", "知道了", null, composer4, 905973174, 6, 2288);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer5 = composer;
                if ((intValue & 3) != 2 || !composer5.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-163324438, intValue, -1, "sg.com.selsadex.app.views.bnavigation.tooltip.ComposableSingletons$TooltipScreenKt.lambda-4.<anonymous> (TooltipScreen.kt:323)");
                    }
                    // This pairs the x of the second preview with the y of the third. Every path
                    // below returns Unit.
                    TooltipScreenKt.TooltipScreen(800, 1800, 200, 200, null, 0, 0, null, "新增功能", "早报积分站来啦！", "知道了", null, composer5, 905973174, 6, 2288);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                } else {
                    composer5.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
        }
    }
}
