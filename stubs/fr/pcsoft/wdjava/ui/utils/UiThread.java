// Stand-in for the fr.pcsoft.wdjava runtime: the main thread.
package fr.pcsoft.wdjava.ui.utils;

import android.os.Handler;
import android.os.Looper;

public class UiThread
{
	/** True while the wait screen locks the app. */
	public static boolean isBusy()
	{
		return WaitScreen.getInstance().isShowing();
	}

	public static void runOnUiThread(Runnable pCode)
	{
		new Handler(Looper.getMainLooper()).post(pCode);
	}
}
