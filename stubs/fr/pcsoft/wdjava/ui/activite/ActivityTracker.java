// Stand-in for the fr.pcsoft.wdjava runtime: the activity at the front of the app.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;

import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;

public class ActivityTracker
{
	private static Activity courante;

	/** The front activity, or null when the app shows none in this process. */
	public static Activity getCurrentActivity()
	{
		return estDeCeProcessus(courante) ? courante : null;
	}

	/** False for an activity left by an earlier process of the app, as a host may keep them. */
	public static boolean estDeCeProcessus(Activity pActivite)
	{
		return pActivite != null && pActivite.getApplication() == WDCollProcAndroid.getApplicationContext();
	}

	public static void setCurrentActivity(Activity pActivite)
	{
		courante = pActivite;
	}

	public static void oublier(Activity pActivite)
	{
		if (courante == pActivite)
			courante = null;
	}
}
