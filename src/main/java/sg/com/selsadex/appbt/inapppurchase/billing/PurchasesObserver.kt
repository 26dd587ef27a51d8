package sg.com.selsadex.appbt.inapppurchase.billing

import android.content.Context
import androidx.lifecycle.Observer
import sg.com.selsadex.appbt.inapppurchase.InAppPurchaseManager

/**
 * Receives PurchaseState updates from LiveData and forwards them, together with the stored
 * context, to InAppPurchaseManager.
 */
class PurchasesObserver(private val context: Context, private val purchaseManager: InAppPurchaseManager) : Observer<PurchaseState> {

    override fun onChanged(state: PurchaseState) {
        // The when covers every subclass of the sealed PurchaseState.
        when (state) {
            is PurchaseState.Existing -> {
                // The update flag is passed on unchanged so the manager can tell an updated
                // purchase from one that already existed.
                purchaseManager.processIAPUserEntitlement(context, state.purchases, state.isUpdatedPurchase)
            }
            is PurchaseState.Empty -> {
                purchaseManager.processEmptyPurchase(context)
            }
            is PurchaseState.Error -> {

            }
        }
    }
}
