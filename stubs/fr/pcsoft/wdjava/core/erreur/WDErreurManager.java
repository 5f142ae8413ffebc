// Stand-in for the fr.pcsoft.wdjava runtime: reports an error that ended a piece of WL code, in
// the log (tag "WDErreur") and as a toast.
package fr.pcsoft.wdjava.core.erreur;

import android.util.Log;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;

public class WDErreurManager
{
	public static final String TAG = "WDErreur";

	public static void reportError(String pMessage, StackTraceElement[] pPile)
	{
		StringBuilder texte = new StringBuilder(String.valueOf(pMessage));
		for (StackTraceElement ligne : pPile)
			texte.append("\n\tat ").append(ligne);
		Log.e(TAG, texte.toString());
		Toast.makeText(WDCollProcAndroid.getApplicationContext(), "Erreur : " + pMessage, Toast.LENGTH_LONG).show();
	}
}
