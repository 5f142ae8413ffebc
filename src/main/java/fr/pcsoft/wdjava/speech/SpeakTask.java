/*
 * Speaks one text while BackgroundTask.execute waits for it to finish. The task is stored in
 * TtsManager.pendingTasks under its utterance id so the completion listener can post it.
 */
package fr.pcsoft.wdjava.speech;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.core.task.BackgroundTask;

import java.util.HashMap;

final class SpeakTask extends BackgroundTask {

	final TextToSpeech tts;
	final String text;
	final HashMap params;
	final int utteranceId;

	SpeakTask(final TextToSpeech pTts,final String pText,final HashMap pParams,final int pUtteranceId) {
		tts = pTts;
		text = pText;
		params = pParams;
		utteranceId = pUtteranceId;
	}

	@Override
	protected void doWork() {
		// Registered before speaking, so that a completion that comes at once finds it.
		TtsManager.pendingTasks.put(String.valueOf(utteranceId), this);
		int result = tts.speak(text, TextToSpeech.QUEUE_ADD, params);
		// A failed speak never completes, so the entry is removed and post ends the wait at once.
		// The speak status is kept as the result read by TtsManager.
		if (result != TextToSpeech.SUCCESS) {
			TtsManager.pendingTasks.remove(String.valueOf(utteranceId));
			post();
		}
		setResult(result);
	}
}
