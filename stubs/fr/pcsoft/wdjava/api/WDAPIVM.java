// Stand-in for the fr.pcsoft.wdjava runtime: the WL functions of the virtual machine.
package fr.pcsoft.wdjava.api;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDCollProc;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIVM
{
	/** The message of the last error of a WL function. */
	static String derniereErreur = "";

	/** The app never runs in the generator's test mode. */
	public static WDBooleen enModeTest()
	{
		return new WDBooleen(false);
	}

	/**
	 * pInfo is ignored. WL's ErreurInfo gives the piece of information that pInfo names.
	 */
	public static WDChaineU erreurInfo(int pInfo)
	{
		return new WDChaineU(derniereErreur);
	}

	public static void executeThreadPrincipal(WDChaineU pProcedure)
	{
		executeThreadPrincipal(pProcedure, new WDObjet[0]);
	}

	/** Runs the procedure of that name on the main thread, after what runs there now. */
	public static void executeThreadPrincipal(WDChaineU pProcedure, WDObjet[] pParams)
	{
		String nom = pProcedure.getString();
		new Handler(Looper.getMainLooper()).post(() -> {
			try
			{
				WDCollProc.appelProcedureWL(nom, (Object[]) pParams);
			}
			catch (RuntimeException e)
			{
				WDErreurManager.reportError(e.toString(), e.getStackTrace());
			}
		});
	}

	/** Waits pCentiemes hundredths of a second. */
	public static void multitache(int pCentiemes)
	{
		SystemClock.sleep(pCentiemes * 10L);
	}
}
