/*
 * Creates the shared TextToSpeech engine on the current activity. InitListener posts when
 * initialisation ends; on a failing status, reportError makes execute throw.
 */
package fr.pcsoft.wdjava.speech;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.core.task.BackgroundTask;
import fr.pcsoft.wdjava.ui.activite.ActivityTracker;

final class SpeechEngineTask extends BackgroundTask {
	
	/**
	 * permet a l'ecouteur d'initialisation de signaler une erreur
	 */
	void reportError(final Exception pError) {
		setError(pError);
	}
	
	@Override
	protected void doWork() {	
		TtsManager.engine = new TextToSpeech(ActivityTracker.getCurrentActivity(),new InitListener(this));
	}
}
