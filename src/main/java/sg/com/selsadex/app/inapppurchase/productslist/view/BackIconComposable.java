/*
 * Singleton composable lambda that draws the left-arrow back icon, using the localized back string
 * as its content description.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.AppResources;

public final class BackIconComposable implements Function2 {
	public static final BackIconComposable instance = new BackIconComposable();

	@Override
	public final Object invoke(Object composer, Object flags) {
		Composer localComposer = (Composer) composer;
		int localFlags = ((Number) flags).intValue();
		// The low two flag bits report whether inputs changed. A value of 2 while the composer is
		// skipping means nothing changed, so the group is skipped. For example, flags 2 give 2 & 3
		// = 2 and skip, while flags 3 give 3 and draw again.
		if ((localFlags & 3) == 2 && localComposer.getSkipping()) {
			localComposer.skipToGroupEnd();
		} else {
			// Trace events are sent only while a composition trace runs, and the start and end are
			// paired so the trace stays balanced.
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventStart(-1109351836, localFlags, -1, "sg.com.selsadex.app.inapppurchase.productslist.view.ComposableSingletons$ProductListScreenKt.lambda-2.<anonymous> (ProductListScreen.kt:112)");
			}
			// Bits 2 to 6 of 124 (4+8+16+32+64) mark the five values after the description as
			// unset, so Image uses its defaults for modifier, alignment, content scale, alpha and
			// color filter.
			ImageKt.Image(PainterResources_androidKt.painterResource(AppResources.drawable.ic_arrow_left_iap, localComposer, 0), StringResources_androidKt.stringResource(AppResources.string.back, localComposer, 0), null, null, null, 0.0f, null, localComposer, 0, 124);
			if (ComposerKt.isTraceInProgress()) {
				ComposerKt.traceEventEnd();
			}
		}
		return Unit.INSTANCE;
	}
}
