/*
 * Maps the outcomes of product detail queries onto a shared LiveData as ProductDetailsState values
 * for its observers.
 */
package sg.com.selsadex.app.inapppurchase.billing

import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.ProductDetails

class ProductDetailsResponseHandler(
    private val productDetailsState: MutableLiveData<ProductDetailsState>
) {

    fun processResponseError(error: String) {
        productDetailsState.postValue(ProductDetailsState.Error(error))
    }

    fun processResponseSuccess(productDetailsList: List<ProductDetails>) {
        // An empty list is posted as Empty rather than as a Success with no items, so observers
        // handle that case separately.
        if (productDetailsList.isEmpty()) {
            productDetailsState.postValue(ProductDetailsState.Empty)
        } else {
            productDetailsState.postValue(ProductDetailsState.Success(productDetailsList))
        }
    }

}
