// Stand-in for the fr.pcsoft.wdjava runtime: the WL system functions on the storage card.
package fr.pcsoft.wdjava.api;

import android.os.Environment;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier;

public class WDAPISys
{
	/** 1: the external storage is mounted and usable; 0: it is not. */
	public static WDEntier sysEtatCarteStockage()
	{
		return new WDEntier(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) ? 1 : 0);
	}

	public static WDChaineU sysRepCarteStockage()
	{
		return new WDChaineU(Environment.getExternalStorageDirectory().getAbsolutePath());
	}
}
