package shared.kit.account;

/** Told how a subscription purchase through the account service ended. */
public interface PurchaseListener {

    void onSubscribeSuccess(int requestCode, String productId, String type, String purchaseInfo);

    void onSubscribeFail(int requestCode, String productId, String type, String errorMessage);
}
