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
			try {
				RuntimeException e = new RuntimeException();
				task.reportError(e);
			} catch (RuntimeException e) {
				throw e;
			}
			
		}
		task.post();
	}
}
