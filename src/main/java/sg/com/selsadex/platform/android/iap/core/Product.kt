package sg.com.selsadex.platform.android.iap.core

/** A product of the store by its id and type. */
data class Product(
    val id: String,
    val productType: ProductType,
)
