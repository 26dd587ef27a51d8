package sdk.core.auth;

/** Told how a subscription bought from a screen (its shop page) ended. */
public interface SubscriptionListener {

    void onSubscribeSuccess(int code, String message, String data, String userId);

    void onSubscribeFail(int code, String message, String data, String userId);
}
