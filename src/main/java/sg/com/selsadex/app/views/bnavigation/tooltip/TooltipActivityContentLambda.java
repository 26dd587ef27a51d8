/*
 * Supplies the tooltip activity's Compose content in two layers. The non-zero variant wraps the
 * content in AppTheme and builds a variant-0 instance from the same intent and activity as its
 * body. Variant 0 reads position, size and text extras from the intent and renders TooltipScreen.
 * The dismiss callback is kept in the composition, so it is rebuilt only when the preference key
 * or the activity changes.
 */
package sg.com.selsadex.app.views.bnavigation.tooltip;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.callbacks4.MultiActionLambda;
import sg.com.selsadex.theme.ThemeKt;

public final class TooltipActivityContentLambda implements Function2 {
    public final Intent intent;
    public final TooltipActivity activity;

    // 0 renders the tooltip screen, anything else wraps it in the app theme
    public final int variant;

    public TooltipActivityContentLambda(Intent intent, TooltipActivity tooltipActivity, int i) {
        this.variant = i;
        this.intent = intent;
        this.activity = tooltipActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        switch (i) {
            case 0:
                Composer composer2 = composer;
                // The body runs unless the low two bits of the flags equal 2 and the composer
                // allows skipping. In that case skipToGroupEnd keeps the earlier output for this
                // group.
                if ((intValue & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1548106303, intValue, -1, "sg.com.selsadex.app.views.bnavigation.tooltip.TooltipActivity.updateTooltipScreen.<anonymous>.<anonymous> (TooltipActivity.kt:191)");
                    }
                    Intent intent = this.intent;
                    // Missing int extras fall back to 0, and missing title, description and button
                    // text fall back to an empty string. The preference key can stay null and is
                    // passed on as it is.
                    String pref = intent.getStringExtra("KEY_TOOLTIP_PREF");
                    int coordinateX = intent.getIntExtra("KEY_TOOLTIP_COORDINATE_X", 0);
                    int coordinateY = intent.getIntExtra("KEY_TOOLTIP_COORDINATE_Y", 0);
                    int height = intent.getIntExtra("KEY_TOOLTIP_HEIGHT", 0);
                    int width = intent.getIntExtra("KEY_TOOLTIP_WIDTH", 0);
                    int borderRadius = intent.getIntExtra("KEY_TOOLTIP_BORDER_RADIUS", 0);
                    String titleExtra = intent.getStringExtra("KEY_TOOLTIP_TITLE");
                    String title = titleExtra != null ? titleExtra : "";
                    String descriptionExtra = intent.getStringExtra("KEY_TOOLTIP_DESCRIPTION");
                    String description = descriptionExtra != null ? descriptionExtra : "";
                    String dismissTextExtra = intent.getStringExtra("KEY_TOOLTIP_DISMISS_BUTTON_TEXT");
                    String dismissText = dismissTextExtra != null ? dismissTextExtra : "";
                    TooltipActivity activity = this.activity;
                    // The replace group with a fixed key brackets the remembered slot. This lets
                    // rememberedValue read what the previous pass stored at this same position.
                    composer2.startReplaceGroup(1415371000);
                    Function0 function0;
                    boolean objChanged = composer2.changed(pref) | composer2.changedInstance(activity);
                    Object objRememberedValue = composer2.rememberedValue();
                    // For example, a recomposition with the same pref string and the same activity
                    // instance reuses the stored callback. The first pass finds the Empty marker
                    // and creates a new one.
                    if (objChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new MultiActionLambda(8, pref, activity);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    function0 = (Function0) objRememberedValue;
                    composer2.endReplaceGroup();
                    // The default mask 2128 is 16 + 64 + 2048, which sets bits 4, 6 and 11. These
                    // are the positions of the modifier, shadow elevation and content, the
                    // arguments passed here as null or 0.
                    TooltipScreenKt.TooltipScreen(coordinateX, coordinateY, height, width, null, borderRadius, 0, function0, title, description, dismissText, null, composer2, 0, 0, 2128);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = composer;
                if ((intValue & 3) != 2 || !composer3.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-764934217, intValue, -1, "sg.com.selsadex.app.views.bnavigation.tooltip.TooltipActivity.updateTooltipScreen.<anonymous> (TooltipActivity.kt:190)");
                    }
                    // The inner lambda is remembered under the same key used by the variant-0
                    // trace. Mask 7 marks AppTheme's first three arguments as defaulted.
                    ThemeKt.AppTheme(false, false, 0, (Function2) ComposableLambdaKt.rememberComposableLambda(1548106303, true, new TooltipActivityContentLambda(this.intent, this.activity, 0), composer3, 54), composer3, 3072, 7);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
