package lib.core.speech;

/** Told once whether the platform's text-to-speech engine could be started. */
public interface SpeechInitListener {
    void onSuccess();

    void onError();
}
