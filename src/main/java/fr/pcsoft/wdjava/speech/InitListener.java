/*
 * Ends the wait of a SpeechEngineTask once the engine finishes initialising. Any status other than
 * SUCCESS is first recorded as an error.
 */
package fr.pcsoft.wdjava.speech;

import android.speech.tts.TextToSpeech;

class InitListener implements TextToSpeech.OnInitListener {
	
	final SpeechEngineTask task;
	
	InitListener(final SpeechEngineTask pSpeechEngineTask) {
		task = pSpeechEngineTask;
	}
	
	@Override
	public void onInit(final int pStatus) {
		if (pStatus != TextToSpeech.SUCCESS) {
			task.reportError(new RuntimeException());
		}
		task.post();
	}
}
