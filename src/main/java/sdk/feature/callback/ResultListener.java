package sdk.feature.callback;

/** Told the outcome of a feature request: its HTTP status, or an error with its message. */
public interface ResultListener {
    void onResultReceived(int httpStatus, String featureName, String category);

    void onError(int httpStatus, String featureName, String message, String category);
}
