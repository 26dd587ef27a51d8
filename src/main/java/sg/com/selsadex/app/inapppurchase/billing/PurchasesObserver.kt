/*
 * Reacts to each PurchaseState emitted by the purchases LiveData. It routes the no-purchase and
 * existing-purchase cases to the InAppPurchaseManager, using the context stored at construction.
 */
package sg.com.selsadex.app.inapppurchase.billing

import android.content.Context
import androidx.lifecycle.Observer
import sg.com.selsadex.app.inapppurchase.InAppPurchaseManager

class PurchasesObserver(
    private val context: Context,
    private val purchaseManager: InAppPurchaseManager
): Observer<PurchaseState> {

    override fun onChanged(state: PurchaseState) {
        state.apply {
            when (state) {
                is PurchaseState.Empty -> {
                    purchaseManager.processEmptyPurchase(context)
                }
                is PurchaseState.Existing -> {
                    // When the state comes from PurchasesHandler, this list is never empty. The
                    // isUpdatedPurchase flag is passed to the manager unchanged.
                    purchaseManager.processIAPUserEntitlement(context, state.purchases, state.isUpdatedPurchase)
                }
                is PurchaseState.Error -> {
                    // TODO : To be implemented
                }
            }
        }
    }
}
