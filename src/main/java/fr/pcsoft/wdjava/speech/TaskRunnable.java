/*
 * Posts the given task when run; the completion listener queues it on the UI thread to end a speak
 * wait.
 */
package fr.pcsoft.wdjava.speech;

import fr.pcsoft.wdjava.core.task.BackgroundTask;

class TaskRunnable implements Runnable {
	
	final UtteranceCompletedListener listener;
	
	final BackgroundTask task;
	
	TaskRunnable(final UtteranceCompletedListener pListener, final BackgroundTask pTask) {
		listener =pListener;
		task= pTask;
	}
	
	@Override
	public void run() {
		task.post();
	}
}
