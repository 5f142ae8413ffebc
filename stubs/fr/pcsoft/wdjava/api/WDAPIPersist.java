// Stand-in for the fr.pcsoft.wdjava runtime: the application's persisted parameters, kept in the
// shared preferences file "WDPersist".
package fr.pcsoft.wdjava.api;

import android.content.Context;

import fr.pcsoft.wdjava.core.application.WDCollProcAndroid;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIPersist
{
	public static final String FICHIER = "WDPersist";

	/** The saved value of pNom, or pDefaut when none was saved. */
	public static WDChaineU chargeParametre(String pNom, String pDefaut)
	{
		return new WDChaineU(WDCollProcAndroid.getApplicationContext().getSharedPreferences(FICHIER, Context.MODE_PRIVATE)
				.getString(pNom, pDefaut));
	}
}
