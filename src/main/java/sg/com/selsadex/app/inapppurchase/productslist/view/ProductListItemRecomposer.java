/*
 * Restart callback that runs one of seven composables again, passing a stored argument, the
 * current Composer and the caller's stored flags, with the composable chosen by mode. Each branch
 * sets bit 0 of the stored flags and passes them through updateChangedFlags before the call. The
 * target's type must match the mode: 0 a Function0 toolbar callback, 1 BillingProductData, 2 a
 * ProductDetails.PricingPhase, 3 a ComposeManager, 4 a List, 5 an EpaperSettingsActivity, and any
 * other a SectionItem.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sg.com.selsadex.app.inapppurchase.productslist.view.viewholders.itemviews.InAppPurchaseProductItemKt;
import sg.com.selsadex.app.model.BillingProductData;
import sg.com.selsadex.appbt.model.SectionItem;
import sg.com.selsadex.app.utils.ComposeManager;
import sg.com.selsadex.app.views.bnavigation.account.connecteddevices.components.ConnectedDevicesScreenKt;
import sg.com.selsadex.app.views.bnavigation.account.epapersettings.EpaperSettingsActivity;
import sg.com.selsadex.app.views.bnavigation.sections.components.DefaultSectionItemKt;

public final class ProductListItemRecomposer implements Function2 {
	public final int mode;
	/**
	 * These are the change flags captured from the original call, and each branch passes these on,
	 * not the ones given to invoke.
	 */
	public final int flags;
	public final Object target;

	public ProductListItemRecomposer(Object target, int flags, int mode) {
		this.mode = mode;
		this.target = target;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composer, Object flags) {
		Object localTarget = target;
		int localFlags = this.flags;
		int localMode = this.mode;
		Composer localComposer = (Composer) composer;
		((Integer) flags).intValue();
		switch (localMode) {
			case 0: {
				// For example, stored flags 6 become 6 | 1 = 7 before updateChangedFlags, so the
				// low bit is always set.
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(localFlags | 1);
				ProductListScreenKt.ProductListToolBar((Function0) localTarget, localComposer, updatedFlags);
				return Unit.INSTANCE;
			}
			case 1: {
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(localFlags | 1);
				InAppPurchaseProductItemKt.ProductIntroductoryPrice((BillingProductData) localTarget, localComposer, updatedFlags);
				return Unit.INSTANCE;
			}
			case 2: {
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(localFlags | 1);
				InAppPurchaseProductItemKt.productPrice((ProductDetails.PricingPhase) localTarget, localComposer, updatedFlags);
				return Unit.INSTANCE;
			}
			case 3: {
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(localFlags | 1);
				((ComposeManager) localTarget).SetUp(localComposer, updatedFlags);
				return Unit.INSTANCE;
			}
			case 4: {
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(localFlags | 1);
				ConnectedDevicesScreenKt.ConnectedDevicesList((List) localTarget, localComposer, updatedFlags);
				return Unit.INSTANCE;
			}
			case 5: {
				EpaperSettingsActivity.Companion companion = EpaperSettingsActivity.Companion;
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(localFlags | 1);
				((EpaperSettingsActivity) localTarget).EpaperSettingsApp(localComposer, updatedFlags);
				return Unit.INSTANCE;
			}
			// Any mode above 5, or a negative one, ends up here, and its target must be a
			// SectionItem or the cast fails.
			default: {
				int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(localFlags | 1);
				DefaultSectionItemKt.DefaultItemContent((SectionItem) localTarget, localComposer, updatedFlags);
				return Unit.INSTANCE;
			}
		}
	}
}
