// Stand-in for the fr.pcsoft.wdjava runtime: the runtime's debug log.
package fr.pcsoft.wdjava.core.debug;

import android.util.Log;

public class DebugLog
{
	public static void logError(String pMessage, Throwable pErreur)
	{
		Log.e("WDDebug", pMessage, pErreur);
	}
}
