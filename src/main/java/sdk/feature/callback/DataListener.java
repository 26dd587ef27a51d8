package sdk.feature.callback;

/** Told the value a feature request answered, or that it answered none. */
public interface DataListener {
    void onDataReceived(int httpStatus, String featureName, String value, String category);

    void onEmpty();
}
