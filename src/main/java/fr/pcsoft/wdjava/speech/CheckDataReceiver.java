/*
 * Receives the reply broadcast that CheckDataTask waits for. It stores whether the integer status
 * equals 1 as the task's Boolean result, then releases the wait.
 */
package fr.pcsoft.wdjava.speech;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CheckDataReceiver extends BroadcastReceiver {

	private final static String extraKey = decrypt(xorSeed(""));

	final CheckDataTask task;

	CheckDataReceiver(final CheckDataTask pCheckDataTask) {
		task = pCheckDataTask;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			int status = intent.getIntExtra(extraKey,
					0);
			// Any other status, including the default 0 when the extra is absent, gives FALSE.
			task.setResult(status == 1 ? Boolean.TRUE : Boolean.FALSE);
		} finally {
			// This runs in finally, so the receiver is removed and the waiter is woken even if
			// reading the intent throws.
			task.activity.unregisterReceiver(this);
			task.post();
		}
	}

	private static String decrypt(char data[]) {
		for (int i = 0, len = data.length; len > i; i++)
			data[i] = (char) ((int) data[i] ^ ((i % 5)  == 0 ? 81 : ((i % 5)  == 1 ? 53 : ((i % 5)  == 2 ? 122 : ((i % 5)  == 3 ? 96 : 2)))));
		return new String(data).intern();
	}

	private static char[] xorSeed(final String text) {
		int len = text.length();
		char data[] = text.toCharArray();
		if (len < 2)
			data[0] ^= 2;
		return data;
	}

}
