// Stand-in for the fr.pcsoft.wdjava runtime: WL's toast.
package fr.pcsoft.wdjava.api;

import android.widget.Toast;

import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;

public class WDAPIToast
{
	public static void toastAffiche(String pMessage)
	{
		Toast.makeText(WDCollProcAndroid.getApplicationContext(), pMessage, Toast.LENGTH_SHORT).show();
	}
}
