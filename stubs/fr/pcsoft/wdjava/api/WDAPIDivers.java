// Stand-in for the fr.pcsoft.wdjava runtime: miscellaneous WL functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.ac;

public class WDAPIDivers
{
	/** Gives the focus to the control. */
	public static void repriseSaisie(WDObjet pChamp)
	{
		((ac) pChamp).prendreFocus();
	}
}
