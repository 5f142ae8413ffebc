// Stand-in for the fr.pcsoft.wdjava runtime: base of the procedure collections, with the Android
// context that a receiver or a service also reaches while no window is open.
package fr.pcsoft.wdjava.core.application;

import android.content.Context;

public class WDCollProcAndroid extends WDCollProc
{
	protected static void initExecProcGlobale(String pNom)
	{
	}

	protected static void finExecProcGlobale()
	{
	}

	/** The Application of this process, whatever part of the app runs. */
	public static Context getApplicationContext()
	{
		try
		{
			return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException(e);
		}
	}

	public static Context getContexteApplication()
	{
		return getApplicationContext();
	}
}
