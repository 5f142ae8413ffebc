/*
 * Handles the end of each utterance. It wakes the task waiting for that id, drops the id from
 * pendingTasks, and shuts the engine down once nothing is pending.
 */
package fr.pcsoft.wdjava.speech;

import android.speech.tts.TextToSpeech;

import fr.pcsoft.wdjava.core.task.BackgroundTask;
import fr.pcsoft.wdjava.ui.utils.UiThread;

final class UtteranceCompletedListener implements TextToSpeech.OnUtteranceCompletedListener {
	
	@Override
	public void onUtteranceCompleted(final String pUtteranceId) {
		if (TtsManager.pendingTasks != null) {
			BackgroundTask task = TtsManager.pendingTasks.get(pUtteranceId);
			if (task != null)
			{
				UiThread.runOnUiThread(new TaskRunnable(this, task));
			}
			synchronized (TtsManager.pendingTasks) {
				TtsManager.pendingTasks.remove(pUtteranceId);
				// Null entries put by non-waiting speak calls still count, so the engine stays up
				// until every queued utterance ends.
				if (TtsManager.pendingTasks.isEmpty() && TtsManager.engine != null) {
					TtsManager.engine.shutdown();
					TtsManager.engine = null;
				}
			}
		}
	}
}
