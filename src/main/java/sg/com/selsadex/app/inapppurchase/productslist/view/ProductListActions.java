/*
 * Function object that sends a click to one of three ProductListViewModel actions by mode: 0
 * restores purchases, 1 calls launchTcn, and any other value opens the privacy policy.
 */
package sg.com.selsadex.app.inapppurchase.productslist.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProductListActions implements Function0 {
	public final int mode;
	public final ProductListViewModel viewModel;

	public ProductListActions(ProductListViewModel viewModel, int mode) {
		this.mode = mode;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke() {
		switch (mode) {
			case 0:
				viewModel.onRestorePurchase();
				return Unit.INSTANCE;
			case 1:
				viewModel.launchTcn();
				return Unit.INSTANCE;
			// Every mode other than 0 and 1, negatives included, falls through to the privacy
			// policy.
			default:
				viewModel.launchPrivacyPolicy();
				return Unit.INSTANCE;
		}
	}
}
