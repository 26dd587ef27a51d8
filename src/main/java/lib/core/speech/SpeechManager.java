package lib.core.speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * Reads texts aloud with the platform's text-to-speech engine, one at a time: a new text
 * replaces the one being read. The speech rate (1 is normal) stays set across texts.
 */
public class SpeechManager {

    private static SpeechManager instance;

    private final TextToSpeech tts;
    private Boolean ready;
    private SpeechInitListener initListener;
    private float speechRate = 1f;
    private boolean autoAdvance;
    private boolean enabled = true;
    private SpeechCompletionListener completionListener;

    public static synchronized SpeechManager getInstance(Context context) {
        if (instance == null) {
            instance = new SpeechManager(context.getApplicationContext());
        }
        return instance;
    }

    private SpeechManager(Context context) {
        tts = new TextToSpeech(context, status -> {
            ready = status == TextToSpeech.SUCCESS;
            notifyInit();
        });
        tts.setOnUtteranceProgressListener(new UtteranceProgressListener() {
            @Override
            public void onStart(String utteranceId) {
                if (completionListener != null) completionListener.onStart();
            }

            @Override
            public void onDone(String utteranceId) {
                if (completionListener != null) completionListener.onDone();
            }

            @Override
            public void onError(String utteranceId) {
                if (completionListener != null) completionListener.onError();
            }
        });
    }

    /** The listener is told at once when the engine has already started (or failed to). */
    public void setInitListener(SpeechInitListener listener) {
        initListener = listener;
        if (ready != null) notifyInit();
    }

    private void notifyInit() {
        SpeechInitListener listener = initListener;
        if (listener == null) return;
        if (ready) listener.onSuccess();
        else listener.onError();
    }

    /** Whether the screen moves on to the next text when one is done; the screens advance themselves. */
    public void setAutoAdvance(boolean autoAdvance) {
        this.autoAdvance = autoAdvance;
    }

    /** Whether texts may be read; turning it off stops the one being read. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (!enabled) tts.stop();
    }

    public float getSpeechRate() {
        return speechRate;
    }

    public void setSpeechRate(float speechRate) {
        this.speechRate = speechRate;
        tts.setSpeechRate(speechRate);
    }

    public boolean isSpeaking() {
        return tts.isSpeaking();
    }

    public void stop() {
        tts.stop();
    }

    /** Reads the text in the given language; the listener hears of it under the text's id. */
    public void speak(String id, String text, SpeechCompletionListener listener, Locale locale) {
        if (!enabled) return;
        completionListener = listener;
        tts.setLanguage(locale);
        tts.setSpeechRate(speechRate);
        if (tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, id) != TextToSpeech.SUCCESS && listener != null) {
            listener.onError();
        }
    }
}
