/*
 * Restart callback for two composables that each take two actions: mode 0 draws
 * TcnAndPrivacyPolicyText again, and any other mode draws GiftArticleSubscriberQuotaLimitView
 * again. Both pass the actions in stored order, along with the current Composer and the stored
 * flags with bit 0 set through updateChangedFlags.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.views.giftarticle.compose.GiftArticleViewsKt;

public final class QuotaLimitRecomposer implements Function2 {
	public final int mode;
	/**
	 * The two actions are passed by position as the first and second arguments, so their order
	 * here must match the composable's parameters.
	 */
	public final Function0 onAction;
	public final Function0 onDismiss;
	public final int flags;

	public QuotaLimitRecomposer(Function0 onAction, Function0 onDismiss, int flags, int mode) {
		this.mode = mode;
		this.onAction = onAction;
		this.onDismiss = onDismiss;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		int localMode = mode;
		Composer localComposer = (Composer) composer;
		((Integer) flags).intValue();
		switch (localMode) {
			case 0: {
				// For example, stored flags 0 become 0 | 1 = 1 before updateChangedFlags.
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				ProductListScreenKt.TcnAndPrivacyPolicyText(onAction, onDismiss, localComposer, updatedFlags);
				return Unit.INSTANCE;
			}
			default: {
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
				GiftArticleViewsKt.GiftArticleSubscriberQuotaLimitView(onAction, onDismiss, localComposer, updatedFlags);
				return Unit.INSTANCE;
			}
		}
	}
}
