package lib.core.speech;

/** Told when one text starts and ends being read, or fails. */
public interface SpeechCompletionListener {
    void onStart();

    void onDone();

    void onError();
}
