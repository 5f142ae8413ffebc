/*
 * Starts an activity for a result with one intent action and listens with a CheckDataReceiver for
 * a broadcast on another action. The receiver sets the Boolean result and calls post, which ends
 * the wait in execute.
 */
package fr.pcsoft.wdjava.speech;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;

import fr.pcsoft.wdjava.core.task.BackgroundTask;

final class CheckDataTask extends BackgroundTask {
	private final static String intentNames[] = {
			decrypt(xorSeed("")),
			decrypt(xorSeed(""))};

	final Activity activity;

	CheckDataTask(final Activity pActivity) {
		activity = pActivity;
	}



	@Override
	protected void doWork() {
		// Préparation de l'intention
		final Intent checkData = new Intent(intentNames[1]);
		CheckDataReceiver receiver = new CheckDataReceiver(this);
		// The receiver is registered before the activity starts, so a reply that comes back
		// quickly still finds it.
		activity.registerReceiver(receiver, new IntentFilter(intentNames[0]));
		try {
			activity.startActivityForResult(checkData,0x1007);
		} catch (RuntimeException e) {
			// If the activity cannot start, the receiver is removed so it is not left registered.
			// The rethrown exception is caught by execute, which stores it and throws it again.
			activity.unregisterReceiver(receiver);
			throw e;
		}
	}

	private static String decrypt(char data[]) {
		for (int i = 0, len = data.length; len > i; i++)
			data[i] = (char) ((int) data[i] ^ ((i % 5)  == 0 ? 34 : ((i % 5)  == 1 ? 101 : ((i % 5)  == 2 ? 88 : ((i % 5)  == 3 ? 62 : 44)))));
		return new String(data).intern();
	}

	private static char[] xorSeed(final String text) {
		int len = text.length();
		char data[] = text.toCharArray();
		if (len < 2)
			data[0] ^= 44;
		return data;
	}
}
