/*
 * Restart callback for two product-list screen composables that share one set of fields, with the
 * composable chosen by mode. Mode 0 calls ProductListContent, reading source as a
 * DisplayingDialogUseCase and content as a composable lambda. Any other mode calls
 * ProductListSuccess, reading source as a List and content as the Modifier companion. Both set bit
 * 0 of the stored flags through updateChangedFlags and pass the four callbacks in the same order.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.appbt.views.login.usecase.DisplayingDialogUseCase;

public final class ProductListScreenRecomposer implements Function2 {
	public final int mode;
	/**
	 * source and content are typed Object because their meaning depends on the mode; a wrong type
	 * shows up only as a ClassCastException when the callback runs.
	 */
	public final Object source;
	public final Function1 onItemClick;
	public final Function0 onBack;
	public final Function0 onRetry;
	public final Function0 onRestore;
	public final Object content;
	public final int flags;

	public ProductListScreenRecomposer(Object source, Function1 onItemClick, Function0 onBack, Function0 onRetry, Function0 onRestore, Object content, int flags, int mode) {
		this.mode = mode;
		this.source = source;
		this.onItemClick = onItemClick;
		this.onBack = onBack;
		this.onRetry = onRetry;
		this.onRestore = onRestore;
		this.content = content;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		switch (mode) {
			case 0: {
				Composer localComposer = (Composer) composer;
				((Integer) flags).intValue();
				int localFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				ProductListScreenKt.ProductListContent((DisplayingDialogUseCase) source, onItemClick, onBack, onRetry, onRestore, (Function2) content, localComposer, localFlags);
				return Unit.INSTANCE;
			}
			default: {
				Composer localComposer = (Composer) composer;
				((Integer) flags).getClass();
				int localFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				Function0 localOnRestore = onRestore;
				// This cast accepts only the Modifier.Companion object itself, so a chained
				// modifier stored in content would throw here.
				Modifier.Companion modifier = (Modifier.Companion) content;
				ProductListScreenKt.ProductListSuccess((List) source, onItemClick, onBack, onRetry, localOnRestore, modifier, localComposer, localFlags);
				return Unit.INSTANCE;
			}
		}
	}
}
