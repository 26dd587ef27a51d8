// Stand-in for the Google Play Billing client's link to the Play Store (billing 7.1.1's BillingClientImpl, which
// BillingClient.Builder builds; the rest of the served library stays): the Play Store is not on this machine. The
// store connects at once and sells the subscriptions of its catalogue, the data file stubs/billing/catalogue.json (the
// Play Console's products are given by no file); it holds no purchase for the reader, so queries of purchases find
// none, and a purchase flow ends as cancelled by the reader. Listeners are told on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import org.json.JSONArray;
import org.json.JSONException;

public class BillingClientImpl extends BillingClient {
    /** The store's products by id, each the JSON the Play Store gives of it (productId, type, price, subscriptionPeriod, ...). */
    private static final Map<String, String> CATALOGUE = new HashMap<>();

    static {
        try {
            JSONArray products = new JSONArray(new String(Files.readAllBytes(Paths.get("stubs/billing/catalogue.json")), "UTF-8"));
            for (int i = 0; i < products.length(); i++) CATALOGUE.put(products.getJSONObject(i).getString("productId"), products.getJSONObject(i).toString());
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private volatile int state = ConnectionState.DISCONNECTED;

    /**
     * The constructors in this stub ignore the context, logger, executor, pending-purchase and
     * alternative-billing arguments. Only a PurchasesUpdatedListener is kept, where one is passed.
     */
    BillingClientImpl(String version, Context context, zzch logger, ExecutorService executor) {
        this.purchasesUpdatedListener = null;
    }

    BillingClientImpl(String version, PendingPurchasesParams pending, Context context, PurchasesUpdatedListener listener,
                      zzb alternativeBilling, zzch logger, ExecutorService executor) {
        this.purchasesUpdatedListener = listener;
    }

    BillingClientImpl(String version, PendingPurchasesParams pending, Context context, PurchasesUpdatedListener listener,
                      UserChoiceBillingListener userChoice, zzch logger, ExecutorService executor) {
        this.purchasesUpdatedListener = listener;
    }

    BillingClientImpl(String version, PendingPurchasesParams pending, Context context, zzco listener, zzch logger,
                      ExecutorService executor) {
        this.purchasesUpdatedListener = null;
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    @Override public int getConnectionState() { return state; }
    @Override public boolean isReady() { return state == ConnectionState.CONNECTED; }

    @Override public void startConnection(BillingClientStateListener listener) {
        state = ConnectionState.CONNECTED;
        main.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    @Override public void endConnection() { state = ConnectionState.CLOSED; }

    /**
     * Every feature is reported unsupported here, whatever is asked. The library's answer depends
     * on the Play Store it is connected to.
     */
    @Override public BillingResult isFeatureSupported(String feature) { return result(BillingResponseCode.FEATURE_NOT_SUPPORTED); }

    @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        List<SkuDetails> found = new ArrayList<>();
        try {
            for (String sku : params.getSkusList()) {
                String json = CATALOGUE.get(sku);
                // Only ids in the catalogue whose type matches the query's type come back. Unknown
                // ids are left out without an error, and the response code is always OK.
                if (json != null && new SkuDetails(json).getType().equals(params.getSkuType())) found.add(new SkuDetails(json));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK), found));
    }

    @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        // Product details always come back FEATURE_NOT_SUPPORTED and empty here, even for ids in
        // the catalogue. Only querySkuDetailsAsync reads the catalogue, unlike the library, which
        // serves both queries from the Play Store.
        main.post(() -> listener.onProductDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), new ArrayList<>()));
    }

    @Override public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        main.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) {
        main.post(() -> listener.onPurchaseHistoryResponse(result(BillingResponseCode.OK), new ArrayList<>()));
    }

    /** The store's purchase screen: the reader does not pay, so the flow ends as cancelled. */
    @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (purchasesUpdatedListener != null) {
            main.post(() -> purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        }
        return result(BillingResponseCode.OK);
    }

    @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Acknowledging a purchase, and consuming one below, always give ITEM_NOT_OWNED, since
        // this store holds no purchase. The library sends the token to the Play Store for these.
        main.post(() -> listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED)));
    }

    @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        main.post(() -> listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED), params.getPurchaseToken()));
    }

    @Override public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) {
        main.post(() -> listener.onBillingConfigResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) {
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED);
    }

    @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) {
        main.post(() -> listener.onAlternativeBillingOnlyAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) {
        main.post(() -> listener.onExternalOfferAvailabilityResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED)));
    }

    @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) {
        main.post(() -> listener.onAlternativeBillingOnlyTokenResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }

    @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) {
        main.post(() -> listener.onExternalOfferReportingDetailsResponse(result(BillingResponseCode.FEATURE_NOT_SUPPORTED), null));
    }
}
