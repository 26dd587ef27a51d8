/*
 * Turns the TextToSpeech engine's init callback into a boolean setup result for the ISetupListener
 * given at construction.
 */
package com.valtalia.enews.readoutloud;

import android.speech.tts.TextToSpeech;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
   public final ISetupListener listener;

   @Override
   public void onInit(int status) {
      DefaultTTSPlayer.Companion companion = DefaultTTSPlayer.Companion;
      ISetupListener currentListener = this.listener;
      // With a null listener the init result is dropped.
      if (currentListener != null) {
         boolean success;
         // TextToSpeech reports success as 0 (SUCCESS); any other status becomes false.
         if (status == 0) {
            success = true;
         } else {
            success = false;
         }

         currentListener.onSetupFinish(success);
      }

   }

   public TtsInitListener(ISetupListener listener) {
      this.listener = listener;
   }
}
